/*
 * Receives the result of blocking the news author. On success an attached view is told to shield
 * the news; failure is ignored.
 */
package com.brisaren.news.activity.detail.presenter;

import com.brisaren.bizbase.social.action.MemberShielder;

class ShieldCallback implements MemberShielder.MemberDisableCallback {

    final NewsDetailPresenterImpl presenter;

    ShieldCallback(NewsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        if (presenter.getView() != null)
            presenter.getView().shieldNews();
    }

    @Override
    public void onFailure() {

    }
}
