/*
 * Receives results from NewsInputDialog for the evaluation fragment. On dismissal without a
 * submit, the draft text and its mention ranges are stored on the fragment so the next
 * showInputDialog restores them. After a submitted reply the draft is cleared, the matching
 * evaluation's reply count is raised by one, and both list adapters are told to redraw.
 */
package com.brisaren.bizbase.newsevaluate;

import com.brisaren.base.widget.edit.util.FormatRangeManager;
import com.brisaren.bizbase.model.NewsEvaluateModel;

class EvaluateInputCallback implements NewsInputDialog.InputResultCallback {
    final NewsEvaluateFragment fragment;

    EvaluateInputCallback(NewsEvaluateFragment evaluateFragment) {
        this.fragment = evaluateFragment;
    }

    @Override
    public void onReplySubmitted(int infoType, NewsEvaluateModel evaluateModel) {
        // The draft is cleared first, so the next dialog opens empty even when no evaluation model
        // came back.
        this.fragment.rangeManager = null;
        this.fragment.draftContent = "";
        if (evaluateModel != null) {
            for (NewsEvaluateModel model : this.fragment.evaluateAdapter.getData()) {
                // The submitted model's id is dereferenced here, so it must be non-null; entries
                // are matched by equal evaluation id.
                if (evaluateModel.getEvaluateId().equals(model.getEvaluateId())) {
                    // Every matching entry gains one reply, for example 4 becomes 5; the total is
                    // computed locally and is not re-fetched.
                    model.setReplyCount(model.getReplyCount() + 1);
                }

            }
            this.fragment.evaluateAdapter.notifyDataSetChanged();
            // The loader is null until attachContext has run, so it is checked before use.
            if (this.fragment.listLoader != null) {
                this.fragment.listLoader.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDraftSaved(String content, FormatRangeManager manager) {
        fragment.rangeManager = manager;
        fragment.draftContent = content;
    }

}
