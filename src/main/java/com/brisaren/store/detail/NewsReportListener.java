/*
 * Receives the result of reporting a news item from NewsActionPresenter. Both success and failure
 * callbacks are empty, so a report updates no UI.
 */
package com.brisaren.store.detail;

import com.brisaren.bizbase.social.action.NewsReporter;

class NewsReportListener implements NewsReporter.NewsReportCallback {

    final NewsActionPresenter presenter;

    NewsReportListener(NewsActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {

    }


}
