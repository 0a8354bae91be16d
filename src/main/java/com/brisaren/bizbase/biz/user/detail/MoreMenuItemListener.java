/*
 * Acts on the block dialog's choice by comparing the item's display name: 屏蔽用户 (block user) blocks
 * the shown member, 取消关注 (unfollow) unfollows them, and any other item is ignored.
 */
package com.brisaren.bizbase.biz.user.detail;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;

class MoreMenuItemListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {
    /**
     * This field holds the MoreClickListener; its own activity field leads to the screen.
     */
    final MoreClickListener activity;

    MoreMenuItemListener(MoreClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BottomDialogItem bottomDialogItem, int i) {
        if (bottomDialogItem.getName().equals("屏蔽用户")) {
            activity.activity.getPresenter().blockUser(activity.activity.userModel.getMemberId(), true);
        } else if (bottomDialogItem.getName().equals("取消关注")) {
            activity.activity.getPresenter().followUser(activity.activity.userModel.getMemberId(), false);
        }
    }
}
