/*
 * Dispatches the more-actions bottom dialog by item name. Report opens a second dialog whose
 * choice goes to ReportResultListener. Block user and unfollow call the activity's chained actions
 * with fixed flags.
 */
package com.brisaren.qa.detail;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.helper.BottomDialogHelper;

/*
 * @描述：          更多操作监听器
 */

class MoreActionListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final QaNewsDetailActivity activity;

    MoreActionListener(QaNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BottomDialogItem bottomDialogItem, int i) {

        // Names are compared exactly, so an item that matches none of the three labels has no
        // effect.
        if (bottomDialogItem.getName().equals("举报")) {

            // Passes this listener so the report listener can reach the activity through its host
            // field.
            BottomDialogHelper.showReportDialog(activity, new ReportResultListener(MoreActionListener.this));
        } else if (bottomDialogItem.getName().equals("屏蔽用户")) {

            activity.initTransitionAnim().blockUser(true);
        } else if (bottomDialogItem.getName().equals("取消关注")) {

            activity.initTransitionAnim().followUser(false);
        }
    }
}
