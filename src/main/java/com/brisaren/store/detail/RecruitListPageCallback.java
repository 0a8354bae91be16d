/*
 * Handles next-page results for the recruit list kept by RecruitListLoader. The loading indicator
 * and the error toast are both off. It saves the returned weight value on the loader, appends the
 * recruit list, and ends load-more in onFinish.
 */
package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.RecruitListResponse;

class RecruitListPageCallback extends ApiCallback<ApiHttpResponse<RecruitListResponse>> {

    final RecruitListLoader loader;

    RecruitListPageCallback(RecruitListLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public boolean isErrorToastEnabled() {
        return false;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // Ends load-more whatever the outcome, so the list can ask for another page after an
        // error.
        loader.adapter.onLoadMoreComplete();

    }

    @Override
    public void onSuccess(ApiHttpResponse<RecruitListResponse> response) {
        if (response != null && response.getContent() != null) {
            // A null response or null content leaves the loader's previous weight value in place.
            loader.weightValue = response.getContent().getWeightValue();
            loader.adapter.addData(response.getContent().getRecruitList());
        }

    }


}
