/*
 * Handles the reply to a first-page request: it replaces the list, saves weightValue for the next
 * page, then either fills the empty view and calls homeView.getPresenter or hides loading and
 * calls homeView.onSuccess, which the activity maps to attach and detach through MessageHomeUtils.
 */
package com.brisaren.mine.person.activity.attention;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.person.mapi.MemberAttentionListResponse;

class AttentionRefreshCallback extends ApiCallback<ApiHttpResponse<MemberAttentionListResponse>> {
    final MyAttentionUserPresenter presenter;

    AttentionRefreshCallback(MyAttentionUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        presenter.presenter.showLoading();
        presenter.homeView.getPresenter();
        presenter.listDelegate.onRefreshFailed();
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<MemberAttentionListResponse> responseData) {
        MemberAttentionListResponse content;
        // content is assigned inside the condition, so a null response or null content returns
        // before any state changes.
        if (responseData == null || (content = responseData.getContent()) == null) {
            return;
        }

        presenter.weightValue = content.getWeightValue();
        presenter.listDelegate.setData(content.getAttentions());
        // Checked after setData, so it reflects the page just received, not the previous list.
        if (presenter.listDelegate.isEmpty()) {
            presenter.presenter.fillEmptyView();
            presenter.homeView.getPresenter();
        } else {
            presenter.presenter.hideLoading();
            presenter.homeView.onSuccess();
        }
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loading;
    }
}
