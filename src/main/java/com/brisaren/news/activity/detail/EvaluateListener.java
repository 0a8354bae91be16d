/*
 * Keeps an unsent comment draft across openings of the input dialog. A saved draft is stored on
 * the activity, and a submitted reply clears it and reloads the news so the counts refresh.
 */
package com.brisaren.news.activity.detail;

import com.brisaren.base.widget.edit.util.FormatRangeManager;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.newsevaluate.NewsInputDialog;

class EvaluateListener implements NewsInputDialog.InputResultCallback{
    final NewsDetailActivity activity;
    EvaluateListener(NewsDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReplySubmitted(int operateMode, NewsEvaluateModel content) {
        // Both draft fields are reset before reloading, so the next dialog opens blank.
        activity.evaluateManager = null;
        activity.evaluateContent = "";
        activity.loadNews();
    }

    @Override
    public void onDraftSaved(String content, FormatRangeManager manager) {
        // showEvaluateDialog hands these two values back to the next dialog it creates.
        activity.evaluateManager = manager;
        activity.evaluateContent = content;
    }
}
