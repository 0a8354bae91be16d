/*
 * Delivers a tapped area: the item at the tapped position in popup.areas goes to the popup's
 * listener after the popup is dismissed. Positions line up because the adapter was given
 * popup.areas.
 */
package com.brisaren.store.filter;

import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.store.model.SelectConditionInfo;

class AreaSelectListener implements BaseQuickAdapter.OnItemClickListener<SelectConditionInfo, BaseViewHolder> {

    final AreaPopup popup;

    AreaSelectListener(AreaPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<SelectConditionInfo, BaseViewHolder> adapter, View view, int position) {
        // With no listener the tap is ignored and the popup stays open.
        if (popup.listener != null) {
            SelectConditionInfo info = popup.areas.get(position);
            popup.dismiss();
            popup.listener.onConditionSelected(info);
        }
    }
}
