/*
 * Handles the answer to each later-page request that InvitePresenter.loadPage sends. It appends
 * the rows to the adapter and carries the server's weightValue forward. Whatever the outcome,
 * onFinish ends the adapter's load-more state.
 */
package com.brisaren.qa.user.invite;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.qa.mapi.QuestionMemberInviteListResponse;

class NextPageCallback extends ApiCallback<ApiHttpResponse<QuestionMemberInviteListResponse>>
{
    final InvitePresenter owner;

    NextPageCallback(final InvitePresenter owner)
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
        owner.adapter.finishLoadMore();
    }

    @Override
    public void onSuccess(final ApiHttpResponse<QuestionMemberInviteListResponse> response)
    {
        if (null != response && null != response.getContent())
        {
            // The next loadPage sends this value, so each page continues from where the last one
            // stopped.
            owner.weightValue = response.getContent().getWeightValue();
            owner.adapter.addData(response.getContent().getInviteList());
        }
    }
}
