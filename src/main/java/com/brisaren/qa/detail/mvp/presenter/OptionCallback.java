/*
 * Receives the outcome of a news report submission and takes no action on either success or
 * failure.
 */
package com.brisaren.qa.detail.mvp.presenter;

import com.brisaren.bizbase.social.action.NewsReporter;

/*
 * @描述：          举报回调
 */

class OptionCallback implements NewsReporter.NewsReportCallback {

    final NewsDetailPresenter presenter;

    OptionCallback(NewsDetailPresenter newsDetailPresenter) {
        presenter = newsDetailPresenter;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
