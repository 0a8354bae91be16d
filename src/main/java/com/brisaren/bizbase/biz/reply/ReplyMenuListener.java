/*
 * Carries out the bottom-menu choice made for one reply. Delete goes to the shared presenter's
 * deleteReply, and reply opens the input dialog aimed at that reply.
 */
package com.brisaren.bizbase.biz.reply;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.model.NewsReplyModel;

class ReplyMenuListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final NewsReplyListHelper helper;

    final NewsReplyModel model;

    ReplyMenuListener(NewsReplyListHelper listHelper, NewsReplyModel NewsReplyModel) {
        this.helper=listHelper;
        this.model=NewsReplyModel;
    }

    @Override
    public void onItemSelected(BottomDialogItem v, int position) {
        // Items are matched by their displayed name, and any other item does nothing.
        if (v.getName().equals("删除")) {
            // initTransitionAnim is called rather than reading the field, so the presenter is
            // created if it is still null.
            helper.activity.initTransitionAnim().deleteReply(model);
        } else if (v.getName().equals("回复")) {
            helper.activity.showReplyDialog(model);
        }
    }
}
