/*
 * Pages the like message list with one reused LikeUserMsgRequest: refresh resets it to a null
 * cursor, offset 0 and limit 20, and loadMore advances the offset by page and sends back the
 * weightValue stored by the previous callback. setOptType writes a filter onto the same request,
 * so the filter rides along with every later call. Replies go to LikeRefreshCallback or
 * LikeLoadMoreCallback.
 */
package com.brisaren.mine.message.activity.like;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.message.activity.like.mapi.LikeUserMsgRequest;
import com.brisaren.mine.message.adapter.BaseMsgItemViewHolder;

public class LikeMsgPresenter extends StateViewListPage<MsgNewsModel, BaseMsgItemViewHolder> {
    protected MessageHost activity;
    /**
     * Cursor from the latest response; null at first and always sent as null by refresh.
     */
    Long weightValue;
    protected LikeUserMsgRequest request;
    private Integer optType;
    @NonNull
    boolean loading = false;
    @NonNull
    MessageHomeView homeView;

    public LikeMsgPresenter(@NonNull MessageHost activity, @NonNull MessageHomeView view) {
        this.activity = activity;
        this.homeView = view;
    }

    @Override
    public void refresh() {
        LikeUserMsgRequest request = getRequest();
        request.setWeightValue(null);
        request.setOffset(0);
        request.setLimit(20);
        RequestExecutor.execute(request, new LikeRefreshCallback(this));
    }

    public void reloadData() {
        this.listDelegate.startRefresh();
    }

    public LikeUserMsgRequest getRequest() {
        // Lazily created once and then shared, so the opt type and limit set earlier stay on it
        // for later calls.
        if (this.request == null) {
            this.request = new LikeUserMsgRequest(this.activity);
        }
        return this.request;
    }

    @Override
    public void loadMore(int pno, int limit) {
        LikeUserMsgRequest request = getRequest();
        // Offset is (pno - 1) * 20, e.g. pno 2 gives 20; the limit argument is not used, and the
        // limit from the last refresh stays on the shared request.
        request.setOffset((pno - 1) * 20);
        request.setWeightValue(this.weightValue);
        RequestExecutor.execute(request, new LikeLoadMoreCallback(this));
    }

    /**
     * Stores the filter on the presenter and on the shared request, so refresh does not reset it;
     * a null value is passed through as is.
     */
    public void setOptType(Integer optType) {
        this.optType = optType;
        getRequest().setOptType(optType);
    }
}
