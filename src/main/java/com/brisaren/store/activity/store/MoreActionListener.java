/*
 * Handles a news item's extra-actions menu by display name: the report label opens the report
 * dialog, the block label calls disableMember, and the unfollow label clears the member's
 * attention through the store detail screen.
 */
package com.brisaren.store.activity.store;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.model.NewsListModel;

class MoreActionListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final StoreDetailActivity activity;
    final NewsListModel model;

    MoreActionListener(StoreDetailActivity activity, NewsListModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onItemSelected(BottomDialogItem item, int position) {
        if (item.getName().equals("举报")) {

            // The report listener wraps this object so it can later reach the same activity and
            // model.
            BottomDialogHelper.showReportDialog(activity,
                    new ReportSelectListener(this));

        } else if (item.getName().equals("屏蔽用户")) {
            activity.disableMember( model );
        } else if (item.getName().equals("取消关注")) {
            activity.changeMemberAttention( model, false );
        }
    }
}
