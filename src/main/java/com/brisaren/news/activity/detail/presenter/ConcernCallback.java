/*
 * Receives the result of a follow or unfollow call from setFollow. Success asks an attached view
 * to refresh the news. Failure is ignored, so the screen stays as it was.
 */
package com.brisaren.news.activity.detail.presenter;

import com.brisaren.bizbase.social.action.MemberAttentionHelper;

class ConcernCallback implements MemberAttentionHelper.MemberAttentionCallback {

    final NewsDetailPresenterImpl presenter;

    ConcernCallback(NewsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        if (presenter.getView() != null) {
            presenter.getView().refreshNews();
        }
    }

    @Override
    public void onFailure() {

    }
}
