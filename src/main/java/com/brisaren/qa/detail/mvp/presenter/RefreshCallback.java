/*
 * After a follow or unfollow succeeds, asks the presenter's view to reload the detail through
 * refreshDetail, if a view is present; a failure does nothing.
 */
package com.brisaren.qa.detail.mvp.presenter;

import com.brisaren.bizbase.social.action.MemberAttentionHelper;

/*
 * @描述：          关注回调
 */

class RefreshCallback implements MemberAttentionHelper.MemberAttentionCallback {

    final NewsDetailPresenter presenter;

    RefreshCallback(NewsDetailPresenter newsDetailPresenter) {
        presenter = newsDetailPresenter;
    }

    @Override
    public void onSuccess() {
        if (presenter.getView() != null)
            presenter.getView().refreshDetail();
    }

    @Override
    public void onFailure() {

    }
}
