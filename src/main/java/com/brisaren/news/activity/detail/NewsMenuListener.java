/*
 * Handles the action sheet shown to viewers who don't own the news. "取消关注" unfollows, "举报" opens a
 * report sheet handled by ReportItemListener, and "屏蔽用户" blocks the member through the presenter.
 * Any other name is ignored.
 */
package com.brisaren.news.activity.detail;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.helper.BottomDialogHelper;

class NewsMenuListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem>{
    final NewsDetailActivity activity;
    NewsMenuListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemSelected(BottomDialogItem itemView, int pos) {
        if (itemView.getName().equals("取消关注")) {
            activity.initTransitionAnim().setFollow(false);
        } else if (itemView.getName().equals("举报")) {
            BottomDialogHelper.showReportDialog(activity, new ReportItemListener(this));
        } else if (itemView.getName().equals("屏蔽用户")) {
            activity.initTransitionAnim().blockMember();
        }
    }
}
