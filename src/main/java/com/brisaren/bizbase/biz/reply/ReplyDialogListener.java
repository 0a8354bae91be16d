/*
 * Receives results from the reply input dialog and keeps the activity's draft text and mention
 * ranges in step with them.
 */
package com.brisaren.bizbase.biz.reply;

import com.brisaren.base.widget.edit.util.FormatRangeManager;
import com.brisaren.bizbase.newsevaluate.NewsInputDialog;
import com.brisaren.bizbase.model.NewsEvaluateModel;

class ReplyDialogListener implements NewsInputDialog.InputResultCallback {

    final NewsReplyListActivity activity;

    ReplyDialogListener(NewsReplyListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onReplySubmitted(int responseType, NewsEvaluateModel evaluateModel) {
        // After a reply is sent the draft is cleared, so the next dialog opens empty, and the list
        // reloads to show the new reply.
        activity.formatManager = null;
        activity.mentionText = "";
        activity.refresh();
    }

    @Override
    public void onDraftSaved(String sourceString, FormatRangeManager formatManager) {
        // Text and mention ranges left in an unsent dialog are kept here, and showReplyDialog
        // hands them to the next dialog it opens.
        activity.formatManager = formatManager;
        activity.mentionText = sourceString;
    }
}
