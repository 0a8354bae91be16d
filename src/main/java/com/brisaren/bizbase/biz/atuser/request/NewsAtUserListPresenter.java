/*
 * Loads pages of users for the list through one NewsAtUserListRequest that is created lazily and
 * reused for every call. refresh asks for the first 20 with no weight value, and loadMore asks for
 * later pages while sending the weight value stored from the previous response. Two callbacks
 * receive the results and drive the list delegate and state view.
 */
package com.brisaren.bizbase.biz.atuser.request;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.biz.atuser.adapter.NewsAtUserItemViewHolder;
import com.brisaren.bizbase.biz.atuser.mapi.NewsAtUserListRequest;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.list.callback.ListCallback;

public class NewsAtUserListPresenter extends StateViewListPage<NewsUserModel, NewsAtUserItemViewHolder> {

    protected MessageHost activity;
    @NonNull
    ListCallback listener;
    protected NewsAtUserListRequest request;
    private String nickName;
    /**
     * Written by both callbacks from each response and sent with the next loadMore.
     */
    Long weightValue;
    @NonNull
    boolean loading = false;

    public NewsAtUserListPresenter(@NonNull MessageHost activity, @NonNull ListCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void refresh() {
        NewsAtUserListRequest apiRequest = getRequest();
        apiRequest.setOffset(0);
        apiRequest.setLimit(20);
        apiRequest.setWeightValue(null);
        RequestExecutor.execute(apiRequest, new NewsAtUserRefreshCallback(this));
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        // getRequest creates the request on first use, so the nickname reaches it even before any
        // load.
        if (getRequest() != null) {
            getRequest().setNickName(nickName);
        }
    }

    public void reloadList() {
        listDelegate.startRefresh();
    }

    public NewsAtUserListRequest getRequest() {
        if (request == null) {
            request = new NewsAtUserListRequest(activity);
        }
        return request;
    }

    @Override
    public void loadMore(int page, int size) {
        NewsAtUserListRequest apiRequest = getRequest();
        // The offset uses the fixed page size of 20 rather than size: page 2 gives 20, page 3
        // gives 40. The limit stays as refresh set it on the shared request.
        apiRequest.setOffset((page - 1) * 20);
        apiRequest.setWeightValue(weightValue);
        RequestExecutor.execute(apiRequest, new NewsAtUserLoadMoreCallback(this));
    }
}
