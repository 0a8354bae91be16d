/*
 * Handles the reply to a next-page request: it stores the new weightValue on the presenter for the
 * following page and appends the returned users through the list delegate.
 */
package com.brisaren.mine.person.activity.attention;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.person.mapi.MemberAttentionListResponse;

class AttentionLoadMoreCallback extends ApiCallback<ApiHttpResponse<MemberAttentionListResponse>> {
    final MyAttentionUserPresenter presenter;

    AttentionLoadMoreCallback(MyAttentionUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // Calls onLoadMoreFailed for every outcome, whatever isException and data hold.
        presenter.listDelegate.onLoadMoreFailed();
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<MemberAttentionListResponse> responseData) {
        // A missing response or content leaves weightValue and the list as they were.
        if (responseData == null || responseData.getContent() == null) {
            return;
        }

        MemberAttentionListResponse response = responseData.getContent();
        presenter.weightValue = response.getWeightValue();
        presenter.listDelegate.addData(response.getAttentions());
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loading;
    }
}
