/*
 * Dispatches the detail page's more-actions menu by item name. Unfollow calls setAttention(false),
 * block calls shieldAuthor, and report opens a second report dialog. A name that matches none of
 * the three does nothing.
 */
package com.brisaren.store.activity.comment;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.helper.BottomDialogHelper;

class MoreActionClickListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final StoreCommentDetailActivity activity;

    MoreActionClickListener(StoreCommentDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BottomDialogItem dialogItem, int i) {
        if(dialogItem.getName().equals("取消关注")){
            activity.initTransitionAnim().setAttention(false);
        }else if(dialogItem.getName().equals("举报")){
            // The report listener keeps this listener so it can reach the same activity through
            // its activity field.
            BottomDialogHelper.showReportDialog(activity, new ReportItemClickListener(this));
        }else if(dialogItem.getName().equals("屏蔽用户")){
            activity.initTransitionAnim().shieldAuthor();
        }
    }
}
