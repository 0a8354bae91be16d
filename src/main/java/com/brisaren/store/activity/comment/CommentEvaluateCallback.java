/*
 * Receives results from the reply input dialog and keeps the detail activity's draft fields in
 * step. A saved draft stores its text and format ranges on the activity. A submitted reply clears
 * both before calling attachPresenter.
 */
package com.brisaren.store.activity.comment;

import com.brisaren.base.widget.edit.util.FormatRangeManager;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.newsevaluate.NewsInputDialog;

class CommentEvaluateCallback implements NewsInputDialog.InputResultCallback {

    final StoreCommentDetailActivity activity;
    CommentEvaluateCallback(StoreCommentDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onReplySubmitted(int evaluateId, NewsEvaluateModel newData) {
        activity.evaluateManager=null;
        activity.evaluateContent="";
        activity.attachPresenter();
    }

    @Override
    public void onDraftSaved(String text, FormatRangeManager formatManager) {
        activity.evaluateManager = formatManager;
        activity.evaluateContent = text;
    }
}
