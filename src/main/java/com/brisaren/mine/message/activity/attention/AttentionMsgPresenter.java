/*
 * Drives paging for the followers list. refresh sends the first page with no cursor through
 * AttentionRefreshCallback, and onLoadMore sends later pages with the stored cursor through
 * AttentionLoadMoreCallback. Both reuse one request built lazily by getRequest, so the limit set
 * by refresh still applies to later pages.
 */
package com.brisaren.mine.message.activity.attention;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.model.MsgAttentionModel;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.message.activity.attention.mapi.AttentionUserMsgRequest;
import com.brisaren.mine.message.adapter.AttentionUserItemViewHolder;

/**
 * 粉丝消息presenter
 */

public class AttentionMsgPresenter extends StateViewListPage<MsgAttentionModel, AttentionUserItemViewHolder> {


    @NonNull
    boolean loading = false;
    /**
     * Cursor from the latest reply, set by both callbacks and sent by onLoadMore; it is null
     * before the first reply.
     */
    Long cursorWeight;

    protected MessageHost activity;

    protected AttentionUserMsgRequest request;

    @NonNull
    MessageHomeView messageView;

    public AttentionMsgPresenter(@NonNull MessageHost activity, @NonNull MessageHomeView view) {
        this.activity = activity;
        messageView = view;
    }


    @Override
    public void refresh() {
        AttentionUserMsgRequest request1 = getRequest();
        // Resets the shared request so the first page starts at offset 0 with limit 20 and no
        // cursor.
        request1.setOffset(0);
        request1.setLimit(20);
        request1.setWeightValue(null);

        RequestExecutor.execute(request1, new AttentionRefreshCallback(this));

    }


    public void clearItems(){
        listDelegate.refresh();
    }

    public AttentionUserMsgRequest getRequest() {
        if (this.request == null) {
            this.request = new AttentionUserMsgRequest(activity);
        }
        return this.request;
    }

    @Override
    public void onLoadMore(int nextPage, int pageSize) {
        AttentionUserMsgRequest request = getRequest();
        // The offset grows by 20 per page whatever pageSize says, so nextPage 2 asks from offset
        // 20; the limit keeps the value refresh set on this same request.
        request.setOffset((nextPage-1)*20);
        request.setWeightValue(this.cursorWeight);

        RequestExecutor.execute(request, new AttentionLoadMoreCallback(this));

    }
}
