/*
 * Passes a tapped identity to CommentIdentityPopup's listener, dismissing the popup first and then
 * delivering the item at that position in popup.items.
 */
package com.brisaren.store.filter;

import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.store.model.SelectConditionInfo;

class CommentIdentitySelectListener implements BaseQuickAdapter.OnItemClickListener<SelectConditionInfo, BaseViewHolder> {

    final CommentIdentityPopup popup;

    CommentIdentitySelectListener(CommentIdentityPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<SelectConditionInfo, BaseViewHolder> adapter, View view, int position) {
        // Without a listener the tap is ignored and the popup stays open.
        if (popup.listener != null) {
            popup.dismiss();
            popup.listener.onConditionSelected(popup.items.get(position));
        }
    }
}
