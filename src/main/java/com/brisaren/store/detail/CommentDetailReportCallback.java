/*
 * Receives the result of reporting a comment from the detail screen. Both onSuccess and onFailure
 * are empty, so a report changes no screen state.
 */
package com.brisaren.store.detail;

import com.brisaren.bizbase.social.action.NewsReporter;

class CommentDetailReportCallback implements NewsReporter.NewsReportCallback {

    final CommentDetailPresenter presenter;

    CommentDetailReportCallback(CommentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {

    }
}
