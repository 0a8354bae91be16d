/*
 * Drives paging for the @-mentions list. refresh sends the first page with no cursor through
 * AtUserRefreshCallback, and onLoadMore sends later pages with the saved cursor through
 * AtUserLoadMoreCallback. Both paths reuse one lazily built request object, so settings made by
 * refresh carry into later page requests.
 */
package com.brisaren.mine.message.activity.at;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.message.activity.at.mapi.AtUserMsgRequest;
import com.brisaren.mine.message.adapter.BaseMsgItemViewHolder;

/**
 * @ 我的消息presenter
 */

public class AtUserMsgPresenter extends StateViewListPage<MsgNewsModel, BaseMsgItemViewHolder> {


    @NonNull
    boolean loading = false;
    /**
     * Cursor from the latest reply, written by both callbacks and sent by onLoadMore; it is null
     * before the first reply.
     */
    Long cursorWeight;

    protected MessageHost activity;

    protected AtUserMsgRequest request;

    @NonNull MessageHomeView messageView;

    public AtUserMsgPresenter(@NonNull MessageHost activity, @NonNull MessageHomeView view) {
        this.activity = activity;
        messageView = view;
    }


    @Override
    public void refresh() {
        AtUserMsgRequest request1 = getRequest();
        // Resets the shared request to offset 0, limit 20 and no cursor, so a refresh starts from
        // the top.
        request1.setOffset(0);
        request1.setLimit(20);
        request1.setWeightValue(null);

        RequestExecutor.execute(request1, new AtUserRefreshCallback(this));

    }


    public void clearItems(){
        listDelegate.refresh();
    }

    public AtUserMsgRequest getRequest() {
        if (this.request == null) {
            this.request = new AtUserMsgRequest(activity);
        }
        return this.request;
    }

    @Override
    public void onLoadMore(int nextPage, int pageSize) {
        AtUserMsgRequest request = getRequest();
        // The offset steps by 20 whatever pageSize is, so nextPage 3 gives (3-1)*20 = 40; the
        // limit is not set here and keeps the value refresh put on this request.
        request.setOffset((nextPage-1)*20);
        request.setWeightValue(this.cursorWeight);

        RequestExecutor.execute(request, new AtUserLoadMoreCallback(this));

    }
}
