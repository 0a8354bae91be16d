/*
 * Binds shop rental entries stored in StoreFlagInfo, using its generic getters for the floor,
 * name, type, space and rent price. A non-empty note adds a description block that can be
 * expanded. Its state is kept in the item's enabled flag and toggled by ShopExpandClickListener,
 * which this adapter creates for each bind.
 */
package com.brisaren.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.device.StringUtils;
import com.brisaren.store.R;
import com.brisaren.store.model.StoreFlagInfo;

public class ShopRentAdapter extends BaseQuickAdapter<StoreFlagInfo, BaseViewHolder>
{

    public ShopRentAdapter()
    {
        super(R.layout.store_item_shop_rent_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreFlagInfo item)
    {
        helper.setText(R.id.shop_in_floor_tv,item.getName());
        helper.setText(R.id.shop_name_tv,item.getHint());
        helper.setText(R.id.shop_type_tv,item.getCode());
        helper.setText(R.id.shop_space_tv,item.getIcon());
        helper.setText(R.id.shop_rent_price_tv,item.getColor());
        // An empty note hides the whole situation block and attaches no expand listener.
        if (StringUtils.isEmpty(item.getNote()))
        {
            helper.setVisible(R.id.shop_situation_layout, false);
        }
        else
        {
            // Shown again explicitly because a reused row may have been hidden for an earlier
            // item.
            helper.setVisible(R.id.shop_situation_layout, true);
            View shopMoreInfoView = helper.getView(R.id.check_shop_more_info_layout);
            ImageView shopMoreInfoImageView = (ImageView)helper.getView(R.id.check_shop_more_info_arrow_iv);
            TextView shopSituationOneLineTextView = (TextView)helper.getView(R.id.shop_situation_one_line_tv);
            // The same note fills both the one-line view and the full view, and visibility picks
            // which one is seen.
            shopSituationOneLineTextView.setText(item.getNote());
            TextView shopSituationTextView = (TextView)helper.getView(R.id.shop_situation_tv);
            shopSituationTextView.setText(item.getNote());

            // Restores the saved state on every bind. Without this, scrolling would show reused
            // rows expanded or collapsed according to an earlier item.
            if (!item.isEnabled())
            {
                shopSituationOneLineTextView.setVisibility(View.VISIBLE);
                shopSituationTextView.setVisibility(View.GONE);
                shopMoreInfoImageView.setImageResource(R.drawable.biz_down_arrow_icon);
            }
            else
            {
                shopSituationOneLineTextView.setVisibility(View.GONE);
                shopSituationTextView.setVisibility(View.VISIBLE);
                shopMoreInfoImageView.setImageResource(R.drawable.biz_up_arrow_icon);
            }
            // The listener holds this row's views and item, and a new one replaces the previous
            // one on each bind.
            shopMoreInfoView.setOnClickListener(new ShopExpandClickListener(this, item, shopMoreInfoImageView, shopSituationOneLineTextView, shopSituationTextView));
        }
    }


}
