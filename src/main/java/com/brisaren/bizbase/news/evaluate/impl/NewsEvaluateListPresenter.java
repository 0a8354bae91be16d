/*
 * Paged list presenter for a news item's comments that reuses one NewsEvaluateListRequest for
 * every call. refresh resets the paging and hands the reply to EvaluateListRefreshCallback.
 * loadPage asks for the next slice and passes it to EvaluateListLoadMoreCallback. Both callbacks
 * write the server's weightValue back here, so the following loadPage can send it.
 */
package com.brisaren.bizbase.news.evaluate.impl;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.device.NumberUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.biz.evaluate.adapter.NewsEvaluateItemViewHolder;
import com.brisaren.bizbase.biz.mapi.NewsEvaluateListRequest;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.list.callback.ListCallback;

public class NewsEvaluateListPresenter extends StateViewListPage<NewsEvaluateModel, NewsEvaluateItemViewHolder> {

    protected MessageHost activity;

    @NonNull
    boolean loading = false;

    protected NewsEvaluateListRequest request;

    @NonNull
    ListCallback view2;

    /**
     * @param view 列表显示的view
     */
    public NewsEvaluateListPresenter(@NonNull MessageHost activity, @NonNull final ListCallback view, String infoId) {
        // activity must be set before getRequest() runs, because the lazily built request is
        // created with it.
        this.activity = activity;
        this.view2 = view;
        if (getRequest() != null) {
            getRequest().setInfoId(NumberUtils.parseInt(infoId));
        }
    }

    // 上次响应返回的分页标识
    Long weightValue;

    @Override
    public <P extends String> void reloadData(P query) {
        view.reload();
    }

    public NewsEvaluateListRequest getRequest() {
        if (request == null) {
            // 初始化
            request = new NewsEvaluateListRequest(activity);
        }
        return request;
    }

    @Override
    public void refresh() {
        NewsEvaluateListRequest request = getRequest();
        request.setOffset(0);
        request.setWeightValue(null);
        request.setLimit(20);
        RequestExecutor.execute(request, new EvaluateListRefreshCallback(this));
    }

    @Override
    public void loadPage(int pageIndex, int pageSize) {
        NewsEvaluateListRequest request = getRequest();
        // Offset is computed from 20 items per page, e.g. pageIndex 3 gives offset 40. The limit
        // is not set here, so it keeps whatever the shared request already holds, such as 20 after
        // refresh.
        request.setOffset((pageIndex - 1) * 20);
        request.setWeightValue(this.weightValue);
        RequestExecutor.execute(request, new EvaluateListLoadMoreCallback(this));
    }
}
