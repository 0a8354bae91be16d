/*
 * Binds each QuestionItemEntry into a question row, setting the question text and showing the
 * divider only when the entry's isShowDivider flag is true.
 */
package com.brisaren.mine.person.adapter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.mine.R;
import com.brisaren.mine.person.model.QuestionItemEntry;

public class MemberQuestionAdapter extends BaseQuickAdapter<QuestionItemEntry, BaseViewHolder> {

    public MemberQuestionAdapter() {
        super(R.layout.member_item_question_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionItemEntry item)
    {
        helper.setText(R.id.question_tv,   item.getQuestionDesc());
        helper.setVisible(R.id.divider, item.isShowDivider());
    }
}
