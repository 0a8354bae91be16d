/*
 * Gives NewsItemPresenter.setTop a NewsReportCallback whose methods do nothing; the stored
 * presenter is not read by either method.
 */
package com.brisaren.bizbase.newslist;

import com.brisaren.bizbase.social.action.NewsReporter;

/**
 * Both outcomes of reportNews are ignored.
 */
class NoOpCallback implements NewsReporter.NewsReportCallback {
    final NewsItemPresenter presenter;

    NoOpCallback(NewsItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
