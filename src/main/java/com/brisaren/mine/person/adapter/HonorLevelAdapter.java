/*
 * Binds each HonorLevelInfo into a level statement row, showing the level name and the growth
 * value that goes with it; there is no other logic.
 */
package com.brisaren.mine.person.adapter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.mine.R;
import com.brisaren.mine.person.model.HonorLevelInfo;

public class HonorLevelAdapter extends BaseQuickAdapter<HonorLevelInfo, BaseViewHolder>
{

    public HonorLevelAdapter() {
        super(R.layout.honor_item_level_statement_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HonorLevelInfo item)
    {
        helper.setText(R.id.level_name_tv,   item.getLevel());
        helper.setText(R.id.level_value_tv,   item.getGrowthValue());
    }
}
