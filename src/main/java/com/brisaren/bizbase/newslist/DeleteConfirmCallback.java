/*
 * Handles the result of the member shield call made by NewsItemPresenter.confirmDelete. On success
 * it calls onShieldEvent if a view is still attached, and on failure it does nothing.
 */
package com.brisaren.bizbase.newslist;

import com.brisaren.bizbase.social.action.MemberShielder;

class DeleteConfirmCallback implements MemberShielder.MemberDisableCallback {
    final NewsItemPresenter presenter;

    DeleteConfirmCallback(NewsItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        if (null != presenter.getView()) {
            presenter.getView().onShieldEvent();
        }
    }

    @Override
    public void onFailure() {
    }
}
