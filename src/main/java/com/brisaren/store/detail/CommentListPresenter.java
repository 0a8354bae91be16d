/*
 * Loads a paged comment list for one id, filtered by score type and sort type. refresh requests
 * offset 0 with no weight value through CommentListRefreshCallback. loadPage sends an offset and
 * the weight value saved from the last response through CommentListPageCallback. Changing either
 * filter triggers a refresh.
 */
package com.brisaren.store.detail;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.module.newslist.callback.ShareCallback;
import com.brisaren.bizbase.newslist.NewsListPresenter;
import com.brisaren.store.mapi.CommentListRequest;

public class CommentListPresenter extends NewsListPresenter {

    protected MessageHost host;
    /**
     * The refresh callback tells this callback whether the list loaded, calling onSuccess or
     * onFailure.
     */
    @NonNull
    ShareCallback shareCallback;

    private int mallScoreType;
    private int sortType;


    private String id;

    protected CommentListRequest listRequest;

    /**
     * Cursor taken from the last response. It is null until a response supplies one, and refresh
     * sends null to start over.
     */
    Long weightValue;

    public CommentListPresenter(@NonNull MessageHost host, @NonNull ShareCallback shareCallback, String id) {
        super(host, shareCallback);
        this.host = host;
        this.shareCallback =shareCallback;
        this.id = id;
    }

    @Override
    public void refresh() {
        CommentListRequest request = getListRequest();
        request.setOffset(0);
        // Clearing the weight value makes the first page independent of any earlier paging.
        request.setWeightValue(null);
        request.setLimit(20);
        RequestExecutor.execute(request, new CommentListRefreshCallback(this));
    }

    public void setMallScoreType(Integer mallScoreType) {
        // Unboxes the Integer, so a null argument throws NullPointerException. There is no
        // equality check, so setting the same value still reloads.
        this.mallScoreType = mallScoreType;
        refresh();
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
        refresh();
    }


    public CommentListRequest getListRequest() {
        if (null == listRequest) {
            listRequest = new CommentListRequest(host);
            // The id is set only when the request is first created.
            listRequest.setId(id);
        }
        // Both filters are rewritten on every call, so both refresh and loadPage send the latest
        // selection.
        listRequest.setMallScoreType(this.mallScoreType);
        listRequest.setSortType(this.sortType);
        return listRequest;
    }

    @Override
    public void loadPage(int requestIndex, int requestSize) {
        CommentListRequest newsListRequest = getListRequest();
        // The page index is taken as 1-based at 20 per page, and requestSize is ignored: page 2
        // gives offset 20.
        int offset = (requestIndex - 1) * 20;
        newsListRequest.setOffset(offset);
        newsListRequest.setWeightValue(weightValue);
        RequestExecutor.execute(newsListRequest, new CommentListPageCallback(this));
    }


}
