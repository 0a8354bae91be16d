/*
 * On a successful block request, tells the still-attached profile view to broadcast the block and
 * close; a failure leaves the screen unchanged.
 */
package com.brisaren.bizbase.biz.user.detail;

import com.brisaren.bizbase.social.action.MemberShielder;

class ShieldCallback implements MemberShielder.MemberDisableCallback {
    final UserInfoPresenter presenter;


    ShieldCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        if (presenter.getView() != null) {
            presenter.getView().shieldAndFinish();
        }
    }

    @Override
    public void onFailure() {

    }
}
