/*
 * Drives a paged list of members who can be invited to one question. A single
 * QuestionMemberInviteListRequest is built lazily and reused for every call. refresh resets it to
 * the first 20 rows and hands the answer to FirstPageCallback. loadPage moves the offset and hands
 * the answer to NextPageCallback. Both callbacks write the response's weightValue back into this
 * object, and the next loadPage sends it on, so later pages depend on the earlier ones having
 * arrived.
 */
package com.brisaren.qa.user.invite;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.qa.mapi.QuestionMemberInviteListRequest;
import com.brisaren.qa.model.InvitedNewsUserModel;
import com.brisaren.qa.publish.adapter.NewsQaInviteUserItemViewHolder;

public class InvitePresenter extends StateViewListPage<InvitedNewsUserModel,NewsQaInviteUserItemViewHolder>
{
    protected QuestionMemberInviteListRequest request;
    /**
     * Cursor value taken from the last response; null means start from the top.
     */
    Long weightValue;

    @NonNull
    boolean loading = false;
    @NonNull
    InviteView inviteView;

    protected MessageHost activity;

    public InvitePresenter(@NonNull MessageHost activity, @NonNull InviteView inviteView, String questionId,int optType)
    {
        this.activity = activity;
        this.inviteView = inviteView;
        // activity is assigned first because getRequest builds the request with it.
        if (null != getRequest())
        {
            getRequest().setQuestionId(questionId);
            getRequest().setOptType(optType);
        }

    }

    @Override
    public <P extends String> void reloadData(final P p)
    {
        adapter.autoRefresh();
    }

    @Override
    public void loadPage(final int pageNo, final int pageSize)
    {
        QuestionMemberInviteListRequest request = getRequest();
        // Offset assumes 20 rows per page: page 1 gives 0, page 3 gives 40. The limit is not set
        // here and stays at whatever refresh last set.
        request.setOffset((pageNo - 1) * 20);
        request.setWeightValue(weightValue);
        RequestExecutor.execute(request ,new NextPageCallback(this));
    }

    @Override
    public void refresh()
    {
        QuestionMemberInviteListRequest request = getRequest();
        //设置默认值
        request.setWeightValue(null);
        request.setOffset(0);
        request.setLimit(20);
        RequestExecutor.execute(request ,new FirstPageCallback(this));
    }

    public void searchByNickName(String nickName)
    {
        // Only stores the filter on the shared request; it is sent with the next refresh or
        // loadPage.
        getRequest().setNickName(nickName);
    }

    public QuestionMemberInviteListRequest getRequest()
    {
        if (null == request)
        {
            request = new QuestionMemberInviteListRequest(activity);
        }
        return request;
    }

}
