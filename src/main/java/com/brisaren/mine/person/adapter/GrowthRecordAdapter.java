/*
 * Fills each growth record row with its mode, gain time and growth value. It shows or hides the
 * row divider from the record's own flag, so the data decides which rows get one.
 */
package com.brisaren.mine.person.adapter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.mine.R;
import com.brisaren.mine.person.model.GrowthRecord;

public class GrowthRecordAdapter extends BaseQuickAdapter<GrowthRecord, BaseViewHolder> {

    public GrowthRecordAdapter() {
        super(R.layout.honor_item_growth_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowthRecord item)
    {
        helper.setText(R.id.growth_type_tv,   item.getGrowthMode());
        helper.setText(R.id.growth_time_tv,   item.getGainTime());
        helper.setText(R.id.growth_value_add_tv, item.getGrowthValue());
        helper.setVisible(R.id.divider, item.getShowDivider());
    }
}
