/*
 * Receives the outcome of a news report. Success and failure are both ignored, so reporting
 * changes nothing on screen.
 */
package com.brisaren.news.activity.detail.presenter;

import com.brisaren.bizbase.social.action.NewsReporter;

class ReportCallback implements NewsReporter.NewsReportCallback {

    final NewsDetailPresenterImpl presenter;

    ReportCallback(NewsDetailPresenterImpl presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
