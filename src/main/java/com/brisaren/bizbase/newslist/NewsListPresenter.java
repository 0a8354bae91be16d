/*
 * Drives a paged news list. refresh asks for the first 20 entries and loadPage asks for later
 * pages, and both go through one lazily built NewsListDataRequest that is reused and changed
 * between calls. NewsRefreshCallback saves the server's weight value in lastWeight, and loadPage
 * sends it back so later pages continue from that point. Refresh results fill the adapter and are
 * reported through shareCallback.
 */
package com.brisaren.bizbase.newslist;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.biz.newsfragment.mapi.news.NewsListDataRequest;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.module.newslist.callback.ShareCallback;

public class NewsListPresenter extends StateViewListPage<NewsListModel, BaseViewHolder> {

    /**
     * Paging weight saved by NewsRefreshCallback and sent by loadPage. It is null until a response
     * sets it.
     */
    Long lastWeight;
    @NonNull
    boolean loadEnabled = false;
    @NonNull
    ShareCallback shareCallback;
    protected NewsListDataRequest dataRequest;
    protected MessageHost activity;

    private int infoType;

    private String memberId;

    public NewsListPresenter(@NonNull final MessageHost activity, @NonNull ShareCallback shareCallback) {
        super();
        this.activity = activity;
        this.shareCallback = shareCallback;
        // infoType keeps its default value here
        this.infoType = infoType;
    }

    public NewsListPresenter(@NonNull final MessageHost activity, @NonNull ShareCallback shareCallback, int infoType, String memberId) {
        super();
        this.activity = activity;
        this.shareCallback = shareCallback;
        this.infoType = infoType;
        this.memberId = memberId;
    }

    @Override
    public void refresh() {
        NewsListDataRequest request = getDataRequest();
        // Offset 0 and a null weight make the server send the first page from scratch.
        request.setOffset(0);
        request.setWeightValue(null);
        request.setLimit(20);
        RequestExecutor.execute(request, new NewsRefreshCallback(this));
    }

    public NewsListDataRequest getDataRequest() {
        // Created on the first call with infoType, plus memberId only when that is non-empty.
        // Later calls return the same object.
        if (dataRequest == null) {
            dataRequest = new NewsListDataRequest(activity);
            dataRequest.setInfoType(infoType);
            if (!TextUtils.isEmpty(memberId)) {
                dataRequest.setMemberId(memberId);
            }
        }
        return dataRequest;
    }

    @Override
    public void loadPage(int page, int pageSize) {
        NewsListDataRequest request = getDataRequest();
        // The offset uses a fixed 20 per page and ignores pageSize, so page 3 gives offset 40. The
        // limit is not set here; it keeps whatever refresh last stored on the shared request.
        request.setOffset((page - 1) * 20);
        request.setWeightValue(lastWeight);
        RequestExecutor.execute(request, new NewsLoadMoreCallback(this));
    }


}
