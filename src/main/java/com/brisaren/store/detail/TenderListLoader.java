/*
 * Loads a paged bid list for one mall. getListRequest builds one request lazily and sets the mall
 * id once. refresh resets it to offset 0, limit 20 and no weight value and reports through
 * TenderListRefreshCallback. loadPage continues with the weight value saved from the last response
 * through TenderListPageCallback.
 */
package com.brisaren.store.detail;

import android.content.Context;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.store.mapi.TenderListRequest;
import com.brisaren.store.model.BidInfo;

public class TenderListLoader extends StateViewListPage<BidInfo, BaseViewHolder> {

    private Context context;

    private TenderListRequest listRequest;

    /**
     * Cursor written by both callbacks; it stays null until a response supplies one.
     */
    Long weightValue;

    private String mallId;

    public TenderListLoader(Context context, String mallId) {
        this.context = context;
        this.mallId = mallId;
    }

    @Override
    public void refresh() {
        TenderListRequest request = getListRequest();
        request.setOffset(0);
        request.setWeightValue(null);
        request.setLimit(20);
        RequestExecutor.execute(request, new TenderListRefreshCallback(this));
    }

    private TenderListRequest getListRequest() {
        if (null == listRequest) {
            // The context must implement MessageHost, or this cast throws ClassCastException.
            listRequest = new TenderListRequest((MessageHost) context);
            listRequest.setMallId(mallId);

        }
        return listRequest;
    }

    @Override
    public void loadPage(int requestIndex, int requestSize) {
        TenderListRequest tenderListRequest = getListRequest();
        // The page index is taken as 1-based at 20 per page, and requestSize is ignored: page 3
        // gives offset 40. The limit stays at whatever refresh set.
        int offset = (requestIndex - 1) * 20;
        tenderListRequest.setOffset(offset);
        tenderListRequest.setWeightValue(weightValue);
        RequestExecutor.execute(tenderListRequest, new TenderListPageCallback(this));
    }

}
