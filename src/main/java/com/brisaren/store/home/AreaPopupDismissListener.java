/*
 * Restores the area arrow to its down icon when the area popup closes, undoing the up icon
 * StoreListFragment set when opening it.
 */
package com.brisaren.store.home;

import android.widget.PopupWindow;

import com.brisaren.store.R;

class AreaPopupDismissListener implements PopupWindow.OnDismissListener {

    final StoreListFragment fragment;

    AreaPopupDismissListener(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.areaArrowIv.setImageResource(R.drawable.biz_down_arrow_little_icon);
    }
}
