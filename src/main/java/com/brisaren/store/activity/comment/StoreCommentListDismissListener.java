/*
 * Reacts to a PopupWindow closing by putting the list screen's ratingArrow back to the small
 * down-arrow drawable; no other state is touched.
 */
package com.brisaren.store.activity.comment;

import android.widget.PopupWindow;

import com.brisaren.store.R;

/** Dismiss 监听：将排序箭头恢复向下状态。 */
class StoreCommentListDismissListener implements PopupWindow.OnDismissListener {
    final StoreCommentListActivity activity;

    StoreCommentListDismissListener(StoreCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.ratingArrow.setImageResource(R.drawable.biz_down_arrow_little_icon);
    }
}
