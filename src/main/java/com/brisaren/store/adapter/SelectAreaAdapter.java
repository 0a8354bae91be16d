/*
 * Binds each area option to a row showing only its name.
 */
package com.brisaren.store.adapter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.store.R;
import com.brisaren.store.model.SelectConditionInfo;

public class SelectAreaAdapter extends BaseQuickAdapter<SelectConditionInfo, BaseViewHolder>
{

    public SelectAreaAdapter()
    {
        super(R.layout.store_item_select_area_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectConditionInfo item)
    {
        helper.setText(R.id.area_name_tv,item.getName());

    }
}
