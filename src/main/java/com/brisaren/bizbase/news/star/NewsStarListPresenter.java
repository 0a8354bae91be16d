/*
 * Drives the paged list. refresh resets the shared request to the first page and sends it with the
 * refresh callback, while loadData moves the offset and sends it with the load-more callback. Both
 * callbacks write the returned weight value into weightValue, and loadData sends that value with
 * the next request. Until a response arrives, weightValue is null, the same value that refresh
 * sends. One request object is created lazily and reused, so each call overwrites its paging
 * fields.
 */
package com.brisaren.bizbase.news.star;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.biz.mapi.NewsStarListRequest;
import com.brisaren.bizbase.biz.star.adapter.NewsStarItemViewHolder;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.model.NewsUserModel;

/**
 * 资讯点赞列表页Presenter
 *
 */
public class NewsStarListPresenter extends StateViewListPage<NewsUserModel, NewsStarItemViewHolder> {
    /**
     * 数据请求体
     */
    protected NewsStarListRequest request;
    /**
     * 页面上下文
     */
    protected MessageHost activity;
    /**
     * 视图接口，由fragment层实现,回调
     */
    @NonNull
    ListCallback listCallback;
    /**
     * 放页数权重值
     */
    Long weightValue ;

    public NewsStarListPresenter(@NonNull MessageHost activity,@NonNull ListCallback listCallback,String infoId) {
        this.activity = activity;
        this.listCallback = listCallback;
        // getRequest creates the request on first use, so it is not null here. The info id is set
        // once and kept for every later call.
        if(getRequest()!=null){
            getRequest().setInfoId(infoId);
        }
    }

    @NonNull
    boolean ended = false;
    /**
     * 刷新，会按照固定的规则刷新
     */
    @Override
    public void refresh() {
        NewsStarListRequest request = this.getRequest();
        // Offset 0 and a null weight value start the list from the top, whatever pages were
        // already loaded.
        request.setOffset(0);
        request.setLimit(20);
        request.setWeightValue(null);
        RequestExecutor.execute(request, new StarListRefreshCallback(this));
    }


    /**
     * 创建请求对象
     */
    public NewsStarListRequest getRequest() {
        if(request == null) {
            request = new NewsStarListRequest(activity);
        }
        return request;
    }

    @Override
    public <P extends String> void reloadData(P infoId) {
        // Reloads through the adapter; the request and its info id stay as they are.
        adapter.reload();
    }

    /**
     * 翻页加载
     *
     */
    @Override
    public void loadData(int pageNumber, int pageSize) {
        NewsStarListRequest request = this.getRequest();
        // The offset uses a fixed 20 per page: page 1 gives 0, and page 3 gives 40.
        request.setOffset((pageNumber-1)*20);
        request.setWeightValue(weightValue);
        RequestExecutor.execute(request, new StarListLoadMoreCallback(this));
    }


}
