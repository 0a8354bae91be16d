/*
 * Passes a successful author shield on to the attached fragment's onNewsShielded. Failures, and
 * success while no fragment is attached, do nothing.
 */
package com.brisaren.store.detail;

import com.brisaren.bizbase.social.action.MemberShielder;

class NewsShieldCallback implements MemberShielder.MemberDisableCallback {

    final NewsActionPresenter presenter;

    NewsShieldCallback(NewsActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        if (presenter.getView() != null) {
            presenter.getView().onNewsShielded();
        }
    }

    @Override
    public void onFailure() {

    }


}
