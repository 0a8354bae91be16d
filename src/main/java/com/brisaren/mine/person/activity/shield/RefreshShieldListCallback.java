/*
 * Handles the first-page result of the shielded-user list. On success, every user is marked
 * disabled and the delegate's data is replaced. An empty result fills the empty view and calls the
 * home view's getPresenter. Otherwise loading is hidden and the home view's onSuccess runs.
 * onFinish shows loading, calls getPresenter and notifies the delegate of changed data.
 */
package com.brisaren.mine.person.activity.shield;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.mine.person.mapi.MemberShieldListResponse;

class RefreshShieldListCallback extends ApiCallback<ApiHttpResponse<MemberShieldListResponse>> {
    final ShieldUserListPresenter presenter;

    RefreshShieldListCallback(ShieldUserListPresenter presenter) {
        this.presenter = presenter;

    }
    @Override
    public void onFinish(boolean isException, Object data) {
        presenter.presenter.showLoading();
        presenter.homeView.getPresenter();
        presenter.listDelegate.notifyDataChanged();
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<MemberShieldListResponse> response) {
        if(response.getContent().getDisableList() != null && response.getContent().getDisableList().size() > 0){
            for(NewsUserModel model : response.getContent().getDisableList()){
                model.setDisable(true);
            }
        }
        presenter.listDelegate.setNewData(response.getContent().getDisableList());
        // isEmpty is checked after setNewData, so it reflects the page just received, not the
        // previous list.
        if (presenter.listDelegate.isEmpty()) {
            presenter.presenter.fillEmptyView();
            presenter.homeView.getPresenter();
            return;
        }
        presenter.presenter.hideLoading();
        presenter.homeView.onSuccess();
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loading;
    }
}
