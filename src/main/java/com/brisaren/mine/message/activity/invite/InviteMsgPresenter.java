/*
 * Pages the invite message list with one reused InviteQaMsgRequest: refresh resets it to offset 0,
 * limit 20 and a null cursor, and loadMore advances the offset by page and sends back the
 * weightValue stored by the previous callback. Replies go to InviteRefreshCallback or
 * InviteLoadMoreCallback, which update weightValue, the list and the home view.
 */
package com.brisaren.mine.message.activity.invite;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.message.activity.invite.mapi.InviteQaMsgRequest;
import com.brisaren.mine.message.adapter.BaseMsgItemViewHolder;

public class InviteMsgPresenter extends StateViewListPage<MsgNewsModel, BaseMsgItemViewHolder> {
    protected MessageHost activity;
    /**
     * Cursor from the latest response; null at first and always sent as null by refresh.
     */
    Long weightValue;
    protected InviteQaMsgRequest request;
    @NonNull
    boolean loading = false;
    @NonNull
    MessageHomeView homeView;

    public InviteMsgPresenter(@NonNull MessageHost activity, @NonNull MessageHomeView view) {
        this.activity = activity;
        this.homeView = view;
    }

    @Override
    public void refresh() {
        InviteQaMsgRequest request = getRequest();
        request.setOffset(0);
        request.setLimit(20);
        request.setWeightValue(null);
        RequestExecutor.execute(request, new InviteRefreshCallback(this));
    }

    public void reloadData() {
        this.listDelegate.startRefresh();
    }

    public InviteQaMsgRequest getRequest() {
        // Lazily created once and then shared, so fields set by one call stay on the request for
        // the next.
        if (this.request == null) {
            this.request = new InviteQaMsgRequest(this.activity);
        }
        return this.request;
    }

    @Override
    public void loadMore(int pno, int limit) {
        InviteQaMsgRequest request = getRequest();
        // Offset is (pno - 1) * 20, e.g. pno 3 gives 40; the limit argument is not used, and the
        // limit from the last refresh stays on the shared request.
        request.setOffset((pno - 1) * 20);
        request.setWeightValue(this.weightValue);
        RequestExecutor.execute(request, new InviteLoadMoreCallback(this));
    }
}
