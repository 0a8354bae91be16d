/*
 * Handles the reply to a next-page load of the shielded-user list. Every returned user is marked
 * disabled before the page is appended through the presenter's list delegate. Whether loading is
 * shown follows the presenter's loading flag.
 */
package com.brisaren.mine.person.activity.shield;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.mine.person.mapi.MemberShieldListResponse;

class LoadMoreShieldCallback extends ApiCallback<ApiHttpResponse<MemberShieldListResponse>> {
    final ShieldUserListPresenter presenter;
    LoadMoreShieldCallback(ShieldUserListPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onFinish(boolean isException, Object data) {
        presenter.listDelegate.onLoadFailed();
    }
    @Override
    public void onBusinessSuccess(ApiHttpResponse<MemberShieldListResponse> response) {
        // Each user in a non-empty list gets the disabled flag. A null or empty list skips the
        // loop but is still passed to addData.
        if(response.getContent().getDisableList() != null && response.getContent().getDisableList().size() > 0){
            for(NewsUserModel model : response.getContent().getDisableList()){
                model.setDisable(true);
            }
        }
        presenter.listDelegate.addData(response.getContent().getDisableList());
    }
    @Override
    public boolean isLoadingEnabled() {
        return presenter.loading;
    }
}
