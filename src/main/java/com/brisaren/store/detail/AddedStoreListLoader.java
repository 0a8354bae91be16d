/*
 * Pages the followed-stores list into the adapter inherited from StateViewListPage. refresh asks
 * for offset 0 with a limit of 20 and hands the result to AddedStoreListRefreshCallback. loadPage
 * works out the offset from the page index and reports through AddedStoreListPageCallback. Both
 * share one lazily built request object.
 */
package com.brisaren.store.detail;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.store.mapi.AddedStoreListRequest;
import com.brisaren.store.model.AddedStoreInfo;

/**
 * 关注商家
 */
public class AddedStoreListLoader extends StateViewListPage<AddedStoreInfo, BaseViewHolder> {

    protected MessageHost host;

    protected AddedStoreListRequest listRequest;

    public AddedStoreListLoader(MessageHost host) {
        this.host = host;
    }

    @Override
    public void refresh() {
        AddedStoreListRequest request = getListRequest();
        request.setOffset(0);
        request.setLimit(20);
        RequestExecutor.execute(request, new AddedStoreListRefreshCallback(this));
    }

    @Override
    public void loadPage(int requestIndex, int requestSize) {
        AddedStoreListRequest newsListRequest = getListRequest();
        // The page index is taken as 1-based with a fixed page size of 20, and requestSize is
        // ignored: page 3 gives (3 - 1) * 20 = 40.
        int offset = (requestIndex - 1) * 20;
        newsListRequest.setOffset(offset);
        // No limit is set here, so the shared request keeps whatever limit an earlier refresh gave
        // it.
        RequestExecutor.execute(newsListRequest, new AddedStoreListPageCallback(this));
    }

    public AddedStoreListRequest getListRequest() {
        // Builds the request once, tied to host, and returns that same instance on every later
        // call.
        if (null == listRequest) {
            listRequest = new AddedStoreListRequest(host);
        }
        return listRequest;
    }

}
