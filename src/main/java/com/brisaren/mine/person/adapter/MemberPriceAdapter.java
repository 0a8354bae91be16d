/*
 * Binds each membership price option into a row: a background for the selected state, a recommend
 * badge, the duration description, the price and the average price.
 */
package com.brisaren.mine.person.adapter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.mine.R;
import com.brisaren.mine.person.model.MemberPriceItemEntry;

public class MemberPriceAdapter extends BaseQuickAdapter<MemberPriceItemEntry, BaseViewHolder> {

    public MemberPriceAdapter() {
        super(R.layout.member_item_price_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberPriceItemEntry item)
    {

        // Both branches set a background because recycled rows would otherwise keep the previous
        // row's one.
        if (item.getSelect())
        {
            helper.setBackgroundRes(R.id.price_item_layout, R.drawable.member_fee_item_selected_bg);

        }else
        {
            helper.setBackgroundRes(R.id.price_item_layout, R.drawable.member_fee_item_un_select_bg);
        }

        // Only a recommend value of exactly 1 shows the badge; 0, 2 or any other value hides it.
        helper.setVisible(R.id.recommend_tv, item.getRecommend() == 1);

        helper.setText(R.id.effective_duration_tv,   item.getMonthsDesc());


        helper.setText(R.id.price_tv, item.getPrice());

        helper.setText(R.id.average_price_tv, item.getAveprice());

    }
}
