/*
 * Pages the reply list for one item and one evaluate. refresh reloads the first page and loadMore
 * fetches later pages; both reuse a single request, created lazily, whose infoId and evaluateId
 * are set once in the constructor. The weightValue from each response is kept and sent back with
 * the next load-more request.
 */
package com.brisaren.bizbase.biz.reply.news;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.biz.mapi.NewsReplyListRequest;
import com.brisaren.bizbase.biz.reply.adapter.NewsReplyItemViewHolder;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.model.NewsReplyModel;

public class NewsReplyListPresenter extends StateViewListPage<NewsReplyModel, NewsReplyItemViewHolder> {

    /**
     * Updated from each response; refresh sends null in its place so the list starts over.
     */
    Long weightValue;
    protected MessageHost activity;

    @NonNull
    boolean loading = false;
    @NonNull
    ListCallback listCallback;
    protected NewsReplyListRequest request;

    public NewsReplyListPresenter(@NonNull MessageHost activity, @NonNull ListCallback view, String infoId, String replyId) {
        this.activity = activity;
        this.listCallback = view;

        // getRequest creates the request on first use, so this check always passes.
        if (getRequest() != null) {
            getRequest().setInfoId(infoId);
            getRequest().setEvaluateId(replyId);
        }
    }

    @Override
    public void refresh() {
        NewsReplyListRequest request = getRequest();
        request.setOffset(0);
        request.setWeightValue(null);
        request.setLimit(20);
        RequestExecutor.execute(request, new ReplyListCallback(this));
    }

    public NewsReplyListRequest getRequest() {
        if (request == null) {
            request = new NewsReplyListRequest(activity);
        }
        return request;
    }

    @Override
    public <P extends String> void reloadData(P keyword) {
        // Only clears the adapter; no request is sent.
        adapter.clearData();
    }

    @Override
    public void loadMore(int pageNo, int pageSize) {
        NewsReplyListRequest request = getRequest();
        // The offset is (pageNo - 1) times 20, so page 3 starts at 40; the limit stays at whatever
        // the last refresh set.
        request.setOffset((pageNo - 1) * 20);
        request.setWeightValue(weightValue);
        RequestExecutor.execute(request, new ReplyLoadMoreCallback(this));
    }
}
