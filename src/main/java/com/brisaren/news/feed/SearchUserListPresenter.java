/*
 * Drives a paged user search by nickname. refresh fetches the first page and loadPage fetches
 * later ones, both through one lazily created SearchUserRequest whose callbacks receive this
 * presenter. The keyword is read from nickName at each call, so setNickName must come first.
 */
package com.brisaren.news.feed;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.news.mapi.SearchUserRequest;

public class SearchUserListPresenter
        extends StateViewListPage<NewsUserModel, BaseViewHolder> {
    private String nickName;//搜索关键字
    @NonNull
    ListCallback listCallback;
    @NonNull
    boolean pending = false;
    protected SearchUserRequest searchRequest;
    protected MessageHost activity;
    Long weightValue;

    public SearchUserListPresenter(@NonNull MessageHost activity, @NonNull ListCallback listCallback) {
        this.activity = activity;
        this.listCallback = listCallback;
    }

    @Override
    public void refresh() {
        SearchUserRequest request = getSearchRequest();
        request.setOffset(0);
        request.setWeightValue(null);
        request.setNickName(nickName);
        request.setLimit(20);
        RequestExecutor.execute(request, new SearchUserRefreshCallback(this));
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Creates the request on first use and returns that same instance on every later call.
     */
    public SearchUserRequest getSearchRequest() {
        if (searchRequest == null) {
            searchRequest = new SearchUserRequest(activity);
        }
        return searchRequest;
    }

    @Override
    public <P extends String> void reloadData(P p) {
        pageView.reload();
    }

    @Override
    public void loadPage(int page, int pageSize) {
        SearchUserRequest request = getSearchRequest();
        request.setNickName(nickName);
        request.setOffset((page - 1)*20);
        request.setLimit(20);
        request.setWeightValue(weightValue);
        RequestExecutor.execute(request, new SearchUserLoadMoreCallback(this));
    }

}
