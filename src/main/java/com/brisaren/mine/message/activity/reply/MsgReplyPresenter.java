/*
 * Paged list presenter for reply messages: refresh fetches the first page and loadMore fetches
 * later ones, both through one lazily created request that keeps its settings between calls.
 * ReplyRefreshCallback and ReplyLoadMoreCallback handle the responses, write weightValue back here
 * and fill the list delegate. Filter changes reach the request through setOptType.
 */
package com.brisaren.mine.message.activity.reply;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.message.activity.reply.mapi.ReplyMsgListRequest;
import com.brisaren.mine.message.adapter.BaseMsgItemViewHolder;

public class MsgReplyPresenter extends StateViewListPage<MsgNewsModel, BaseMsgItemViewHolder> {
    @NonNull
    boolean loading = false;
    protected MessageHost activity;
    @NonNull
    MessageHomeView homeView;
    protected ReplyMsgListRequest request;
    /**
     * Set from each response and sent with the next loadMore; refresh clears it on the request.
     */
    Long weightValue;
    private Integer optType;
    
    public MsgReplyPresenter(@NonNull final MessageHost activity, @NonNull final MessageHomeView homeView) {
        this.activity = activity;
        this.homeView = homeView;
    }
    
    @Override
    public void refresh() {
        final ReplyMsgListRequest request = this.getRequest();
        request.setOffset(0);
        request.setLimit(20);
        // A refresh starts over with offset 0, limit 20 and no weightValue, while any optType
        // already set stays on the reused request.
        request.setWeightValue(null);
        RequestExecutor.execute(request, new ReplyRefreshCallback(this));
    }
    
    public void notifyDataChanged() {
        this.listDelegate.autoRefresh();
    }

    public ReplyMsgListRequest getRequest() {
        if (this.request == null) {
            this.request = new ReplyMsgListRequest(this.activity);
        }
        return this.request;
    }

    @Override
    public void loadMore(final int page, final int pageSize) {
        final ReplyMsgListRequest request = this.getRequest();
        // pages are numbered from 1
        request.setOffset((page - 1) * 20);
        request.setWeightValue(this.weightValue);
        RequestExecutor.execute(request, new ReplyLoadMoreCallback(this));
    }

    public void setOptType(final Integer optType) {
        this.optType = optType;
        // Writes to the shared request, so it takes effect on the next refresh or loadMore.
        this.getRequest().setOptType(optType);
    }
}
