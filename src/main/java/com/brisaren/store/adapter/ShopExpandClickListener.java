/*
 * Toggles one shop row between its one-line and full description when its expand area is tapped.
 * The expanded state lives in the model's enabled flag. ShopRentAdapter reads that flag when it
 * rebinds, so the row comes back in the same state.
 */
package com.brisaren.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaren.store.R;
import com.brisaren.store.model.StoreFlagInfo;

class ShopExpandClickListener implements View.OnClickListener
{
    final ShopRentAdapter owner;
    final StoreFlagInfo shop;
    final ImageView arrow;
    final TextView oneLineText;
    final TextView fullText;

    ShopExpandClickListener(ShopRentAdapter owner, final StoreFlagInfo shop, final ImageView arrow,
                            final TextView oneLineText, final TextView fullText)
    {
        this.owner = owner;
        this.shop = shop;
        this.arrow = arrow;
        this.oneLineText = oneLineText;
        this.fullText = fullText;
    }

    @Override
    public void onClick(final View view)
    {
        // The flag is flipped first, and the views are then set to match its new value.
        shop.setEnabled(!shop.isEnabled());
        if (shop.isEnabled())
        {
            // Expanded: up arrow, full text shown, one-line text hidden.
            arrow.setImageResource(R.drawable.biz_up_arrow_icon);
            oneLineText.setVisibility(View.GONE);
            fullText.setVisibility(View.VISIBLE);
        }
        else
        {
            // Collapsed: down arrow, one-line text shown.
            arrow.setImageResource(R.drawable.biz_down_arrow_icon);
            fullText.setVisibility(View.GONE);
            oneLineText.setVisibility(View.VISIBLE);
        }
    }
}
