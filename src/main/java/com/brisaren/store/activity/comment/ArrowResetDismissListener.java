/*
 * Turns the list activity's comment-type arrow back to the down icon when its popup closes,
 * undoing the up icon set when it opened.
 */
package com.brisaren.store.activity.comment;

import android.widget.PopupWindow;

import com.brisaren.store.R;

class ArrowResetDismissListener implements PopupWindow.OnDismissListener {

    final StoreCommentListActivity activity;
    ArrowResetDismissListener(StoreCommentListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.commentTypeArrow.setImageResource(R.drawable.biz_down_arrow_little_icon);
    }
}
