/*
 * Puts the sort arrow back to its down icon when the sort popup closes, matching the up icon
 * StoreListFragment sets when opening it.
 */
package com.brisaren.store.home;

import android.widget.PopupWindow;

import com.brisaren.store.R;

class SortPopupDismissListener implements PopupWindow.OnDismissListener {

    final StoreListFragment fragment;

    SortPopupDismissListener(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.sortArrowIv.setImageResource(R.drawable.biz_down_arrow_little_icon);
    }
}
