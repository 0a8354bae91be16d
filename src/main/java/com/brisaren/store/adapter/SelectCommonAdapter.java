/*
 * Binds selectable condition options to a text row. The selected flag on the item picks the text
 * colour.
 */
package com.brisaren.store.adapter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.store.R;
import com.brisaren.store.model.SelectConditionInfo;

public class SelectCommonAdapter extends BaseQuickAdapter<SelectConditionInfo, BaseViewHolder>
{

    public SelectCommonAdapter()
    {
        super(R.layout.store_item_common_only_text_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectConditionInfo item)
    {
        helper.setText(R.id.content_tv,item.getName());
        // Both branches set a colour because reused rows would otherwise keep the previous item's
        // colour.
        if (item.getSelected())
        {
            helper.setTextColor(R.id.content_tv,context.getResources().getColor(R.color.color_eb1613));
        }
        else
        {
            helper.setTextColor(R.id.content_tv,context.getResources().getColor(R.color.color_2a2a2a));
        }
    }
}
