/*
 * Passes a tap on a photo tile to the adapter's listener, using the holder's position read at tap
 * time. It does nothing while the adapter is unclickable or has no listener.
 */
package com.brisaren.bizbase.photoselect;

import android.view.View;

import com.brisaren.base.core.list.adapter.ItemViewHolder;

class ItemClickListener implements View.OnClickListener {
    final PhotoSelectAdapter adapter;
    final ItemViewHolder holder;

    ItemClickListener(PhotoSelectAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickable && adapter.listener != null) {
            adapter.listener.onItemClick(holder.getAdapterPosition());
        }
    }
}
