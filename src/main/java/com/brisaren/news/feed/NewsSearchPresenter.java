/*
 * Paged news search by keyword, backed by one reused NewsSearchRequest. refresh sends the first 10
 * results to NewsSearchRefreshCallback. loadMore sends later pages to NewsSearchLoadMoreCallback,
 * using the weightValue those callbacks store back here. Both copy the keyword into the request at
 * send time, so setKeyword must come first. The loadMore flag, set through setLoadMore, switches
 * the refresh callback into a mode that trims the last item and reports through the ListCallback.
 */
package com.brisaren.news.feed;

import androidx.annotation.NonNull;

import com.brisaren.bizbase.biz.adapter.BaseNewsItemViewHolder;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.news.mapi.NewsSearchRequest;

import java.util.ArrayList;

public class NewsSearchPresenter extends StateViewListPage<NewsListModel, BaseNewsItemViewHolder> {
    protected MessageHost activity;
    @NonNull
    ListCallback listCallback;
    @NonNull
    boolean canLoadMore = false;
    /**
     * Read only by NewsSearchRefreshCallback to choose its reporting mode. The loadMore method
     * does not consult it.
     */
    boolean loadMore = false;
    protected NewsSearchRequest request;
    /**
     * Paging cursor from the latest search response, sent again by loadMore. refresh sends null.
     */
    Long weightValue;
    private String keyword;
    public NewsSearchPresenter(@NonNull MessageHost activity, @NonNull ListCallback listCallback) {
        this.activity = activity;
        this.listCallback = listCallback;
    }

    @Override
    public void refresh() {
        NewsSearchRequest request = this.getRequest();
        request.setOffset(0);
        request.setWeightValue(null);
        request.setContent(this.keyword);
        // First-page size is 10, matching the 10 per page used in loadMore's offset.
        request.setLimit(10);
        RequestExecutor.execute(request, new NewsSearchRefreshCallback(this));
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public NewsSearchRequest getRequest() {
        if (request == null) {
            request = new NewsSearchRequest(this.activity);
        }
        return request;
    }

    /**
     * Removes exactly one trailing element, and only when the list holds at least two. For example
     * 10 items become 9, while a single item or null is returned unchanged. The list passed in is
     * modified and returned.
     */
    ArrayList<NewsListModel> removeLastItem(ArrayList<NewsListModel> list) {
        if (list != null && list.size() > 1) {
            for(int i=0; i<1; i++) {
                list.remove(list.size() - 1);
            }
        }
        return list;
    }

    @Override
    public <P extends String> void onQuery(P query) {
        this.adapter.onLoadFinished();
    }

    @Override
    public void loadMore(int index, int pageSize) {
        NewsSearchRequest request = this.getRequest();
        request.setContent(this.keyword);
        // The index counts from 1, so index 2 gives offset 10 and index 3 gives offset 20. The
        // limit is set again on every call.
        request.setOffset((index - 1) * 10);
        request.setLimit(10);
        request.setWeightValue(this.weightValue);
        RequestExecutor.execute(request, new NewsSearchLoadMoreCallback(this));
    }

    public void setLoadMore(boolean loadMore){
        this.loadMore = loadMore;
    }
}
