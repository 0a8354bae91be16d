/*
 * Drives loading of the product list through one reused MineProductRequest. For a refresh it
 * resets the request; for later pages it moves the offset. It executes the request with
 * RefreshCallback or LoadMoreCallback, and these write their results back into this presenter's
 * fields and list delegate. The weight value from each reply is sent with the next page request.
 */
package com.brisaren.mine.person.activity.product;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.bizbase.biz.adapter.BaseNewsItemViewHolder;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.model.NewsListModel;

public class MineProductPresenter extends StateViewListPage<NewsListModel, BaseNewsItemViewHolder> {
    /**
     * Both callbacks return this as their isLoadingEnabled answer; it starts false.
     */
    @NonNull
    boolean loading = false;
    @NonNull
    ListCallback listCallback;
    protected MineProductRequest request;
    protected MessageHost activity;
    /**
     * Null until a reply arrives, and set back to null on each refresh.
     */
    Long weight;

    public MineProductPresenter(@NonNull MessageHost activity, @NonNull ListCallback view, int productType) {
        this.activity = activity;
        this.listCallback = view;
        // Creating the request here sets its optType once for the presenter's whole life.
        getRequest().setOptType(productType);
    }

    @Override
    public void refresh() {
        MineProductRequest request = this.getRequest();
        // A refresh starts at offset 0 with no weight. The limit set here stays on the reused
        // request for later pages.
        request.setOffset(0);
        request.setLimit(com.brisaren.mine.person.activity.product.MineProductListController.PAGE_SIZE);
        request.setWeightValue(null);
        RequestExecutor.execute(request, new RefreshCallback(this));
    }

    public MineProductRequest getRequest() {
        if (request == null) {
            // Created lazily, so the constructor and both load paths share one instance.
            request = new MineProductRequest(activity);
        }
        return request;
    }

    @Override
    public <P extends String> void reloadData(P p) {
        // The argument is ignored; reloading goes through the list delegate's refresh.
        this.listDelegate.startRefresh();
    }

    @Override
    public void loadPage(int page, int pageSize) {
            MineProductRequest request = this.getRequest();
            // The offset uses the fixed PAGE_SIZE, not the pageSize argument, so page 3 gives (3 -
            // 1) * 20 = 40.
            request.setOffset((page - 1) * com.brisaren.mine.person.activity.product.MineProductListController.PAGE_SIZE);
            request.setWeightValue(weight);
            RequestExecutor.execute(request, new LoadMoreCallback(this));
        }
}
