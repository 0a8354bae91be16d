/*
 * Relays a successful member shield to the presenter's view as onShieldSuccess, only while the
 * presenter has a view; a failure does nothing.
 */
package com.brisaren.qa.detail.mvp.presenter;

import com.brisaren.bizbase.social.action.MemberShielder;

/*
 * @描述：          屏蔽用户回调
 */

class BlockUserCallback implements MemberShielder.MemberDisableCallback {

    final NewsDetailPresenter presenter;

    BlockUserCallback(NewsDetailPresenter newsDetailPresenter) {
        presenter = newsDetailPresenter;
    }

    @Override
    public void onSuccess() {
        if (presenter.getView() != null)
            presenter.getView().onShieldSuccess();
    }

    @Override
    public void onFailure() {

    }
}
