/*
 * Handles the answer to the first-page request that InvitePresenter.refresh sends, and reads and
 * writes the presenter's package-visible fields directly. onSuccess saves the response's
 * weightValue for the next page request and replaces the adapter's rows. It then shows either the
 * empty state or the content with the invite count. onFinish hides the loading indicator and ends
 * the adapter's refresh.
 */
package com.brisaren.qa.user.invite;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.news.R;
import com.brisaren.qa.mapi.QuestionMemberInviteListResponse;

class FirstPageCallback extends ApiCallback<ApiHttpResponse<QuestionMemberInviteListResponse>>
{
    final InvitePresenter owner;

    FirstPageCallback(final InvitePresenter owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean isLoadingEnabled()
    {
        return owner.loading;
    }

    @Override
    public void onFinish(final boolean success, final Object data)
    {
        owner.presenter.hideLoading();
        owner.inviteView.onFailure();
        owner.adapter.finishRefresh();
    }

    @Override
    public void onSuccess(final ApiHttpResponse<QuestionMemberInviteListResponse> response)
    {
        // A null response or null content leaves both the old rows and the saved weightValue as
        // they were.
        if (null != response && null != response.getContent())
        {
            owner.weightValue = response.getContent().getWeightValue();
            owner.adapter.setNewData(response.getContent().getInviteList());
            // Emptiness is checked after setNewData, so an empty invite list from the server swaps
            // in the empty layout.
            if (owner.adapter.isEmpty())
            {
                owner.presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
                owner.presenter.showEmpty();
                owner.inviteView.onFailure();
            }
            else
            {
                owner.presenter.showContent();
                owner.inviteView.onSuccess();
                owner.inviteView.setInviteCount(response.getContent().getInviteCount());
            }
        }
    }
}
