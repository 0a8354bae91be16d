/*
 * Loads system messages page by page and feeds them to the list delegate. refresh and loadMore
 * share one lazily created SystemMsgListRequest and change only its offset, plus its limit on
 * refresh. Each passes a callback that reports back into listDelegate and homeView.
 */
package com.brisaren.mine.message.activity.system;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.model.SystemMsgModel;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.message.activity.system.mapi.SystemMsgListRequest;
import com.brisaren.mine.message.adapter.SystemMsgItemViewHolder;

public class SystemMsgListPresenter extends StateViewListPage<SystemMsgModel, SystemMsgItemViewHolder> {
    @NonNull
    boolean showLoading = false;

    protected MessageHost activity;
    @NonNull
    MessageHomeView homeView;

    public SystemMsgListPresenter(@NonNull MessageHost activity,@NonNull MessageHomeView homeView) {
        this.activity = activity;
        this.homeView = homeView;
    }

    protected SystemMsgListRequest request;

    /**
     * Because the instance is shared, loadMore inherits the limit of 20 set by the last refresh.
     */
    public SystemMsgListRequest getRequest() {
        if (request == null) {
            request = new SystemMsgListRequest(activity);
        }
        return request;
    }

    @Override
    public void refresh() {
        SystemMsgListRequest request = getRequest();
        request.setOffset(0);
        request.setLimit(20);
        RequestExecutor.execute(request, new SystemMsgRefreshCallback(this));
    }

    @Override
    public void loadMore(int page, int pageSize) {
        SystemMsgListRequest request = getRequest();
        // Offsets step by 20 per page: page 1 gives 0, page 2 gives 20 and page 3 gives 40.
        request.setOffset(20 * (page - 1));
        RequestExecutor.execute(request, new SystemMsgLoadMoreCallback(this));
    }

    /**
     * This relies on the delegate attached through bindView, so bindView must be called before it.
     */
    public void clearData() {
        listDelegate.forceRefresh();
    }
}
