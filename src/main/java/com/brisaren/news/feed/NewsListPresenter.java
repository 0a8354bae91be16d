/*
 * Paged news feed for one home tab, backed by a single reused NewsListDataRequest. refresh resets
 * the offset and cursor and sends the request to NewsRefreshCallback. loadMore works out an offset
 * from the page index and resends the request with the weightValue from the last response. The
 * callbacks write weightValue back into this presenter, so a refresh should come before loadMore
 * for the cursor to be set. On the popular tab loadMore fetches nothing.
 */
package com.brisaren.news.feed;

import androidx.annotation.NonNull;

import com.brisaren.bizbase.biz.adapter.BaseNewsItemViewHolder;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.biz.newsfragment.mapi.news.NewsListDataRequest;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.news.constant.NewsHomeTabEnum;


public class NewsListPresenter extends StateViewListPage<NewsListModel, BaseNewsItemViewHolder> {

    @NonNull
    boolean canLoadMore = false;
    protected MessageHost activity;
    protected NewsListDataRequest request;
    private NewsHomeTabEnum tab;
    /**
     * Paging cursor taken from the latest response. It stays null until a response arrives, and
     * refresh always sends null.
     */
    Long weightValue;
    @NonNull
    ListCallback listCallback;
    /**
     * With a null tab the request's infoType is never set and keeps its default.
     */
    public NewsListPresenter(@NonNull MessageHost activity, @NonNull ListCallback listCallback, NewsHomeTabEnum tab) {
        this.activity = activity;
        this.listCallback = listCallback;
        if (tab != null) {
            this.tab = tab;
            this.getRequest().setInfoType(tab.getTabCode());
        }
    }

    @Override
    public void refresh() {
        NewsListDataRequest request = this.getRequest();
        request.setOffset(0);
        request.setWeightValue(null);
        // The page size is fixed at 20, the same 20 that loadMore uses to compute offsets.
        request.setLimit(20);
        RequestExecutor.execute(request, new NewsRefreshCallback(this));
    }


    /**
     * Created once and then changed in place by refresh and loadMore, so each call overwrites the
     * parameters of the call before it.
     */
    public NewsListDataRequest getRequest() {
        if (request == null) {
            request = new NewsListDataRequest(this.activity);
        }
        return request;
    }

    @Override
    public <P extends String> void onQuery(P query) {
        this.adapter.onLoadFinished();
    }

    @Override
    public void loadMore(int index, int pageSize) {
        NewsListDataRequest request = this.getRequest();
        // On the popular tab no further pages are requested, and the adapter receives null as the
        // next page.
        if (request.getInfoType() == NewsHomeTabEnum.HOME_TAB_POPULAR.getTabCode()) {
            this.adapter.onLoadMoreData(null);
        } else {
            // The index counts from 1, so index 2 gives offset 20 and index 3 gives offset 40. The
            // limit is not set here and keeps the 20 set by refresh.
            request.setOffset((index - 1) * 20);
            request.setWeightValue(this.weightValue);
            RequestExecutor.execute(request, new NewsLoadMoreCallback(this));
        }
    }

}
