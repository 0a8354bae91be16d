/*
 * Handles the action sheet shown for another member's item. The entry name selects one of three
 * actions: report the item, block its author, or unfollow the author. Names that match none of
 * these are ignored.
 */
package com.brisaren.mine.person.activity.product;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.bizbase.model.NewsListModel;

class MoreActionListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final MyProductActivity activity;
    final NewsListModel model;

    MoreActionListener(MyProductActivity activity, NewsListModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onItemSelected(BottomDialogItem item, int position) {
        if (item.getName().equals("举报")) {
            // Reporting takes a second step: ReportReasonListener receives the chosen reason and
            // reads this listener's activity and model.
            BottomDialogHelper.showReportDialog(activity,new ReportReasonListener(this));
        } else if (item.getName().equals("屏蔽用户")) {
            this.activity.shieldUser(model);
        } else if (item.getName().equals("取消关注")) {
            // Passing false turns this member's attention state off.
            MemberAttentionHelper.setMemberAttention(this.activity, this.model.getMemberId(), false);
        }
    }
}
