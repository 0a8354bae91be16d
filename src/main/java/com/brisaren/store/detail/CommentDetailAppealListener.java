package com.brisaren.store.detail;

import com.brisaren.bizbase.social.action.MemberShielder;

/**
 * Disable result for a member. Only success reaches the view, through onShieldNews.
 */
class CommentDetailAppealListener implements MemberShielder.MemberDisableCallback {

    final CommentDetailPresenter presenter;

    CommentDetailAppealListener(CommentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        if (null != presenter.getView()) {
            presenter.getView().onShieldNews();
        }
    }

    @Override
    public void onFailure() {

    }
}
