/*
 * Pages a shop rent list for one mall through one cached ShopRentListRequest. refresh rewinds to
 * offset 0 with no weightValue and reports through RecruitRefreshCallback; loadPage advances the
 * offset and reports through RecruitLoadMoreCallback. Both callbacks write weightValue back, so
 * each page sends the value from the response before it.
 */
package com.brisaren.store.detail;

import android.content.Context;

import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.store.mapi.ShopRentListRequest;
import com.brisaren.store.model.StoreFlagInfo;

public class ShopRentListLoader extends StateViewListPage<StoreFlagInfo, BaseViewHolder> {
    private Context context;
    private String mallId;

    @Override
    public void refresh() {
        ShopRentListRequest listRequest = getListRequest();
        listRequest.setOffset(0);
        // Clearing the weight drops the value left by the last page; the limit of 20 set here
        // stays on the shared request.
        listRequest.setWeightValue(null);
        listRequest.setLimit(20);
        RequestExecutor.execute(listRequest, new RecruitRefreshCallback(this));
    }

    private ShopRentListRequest listRequest;

    private ShopRentListRequest getListRequest() {
        if (listRequest == null) {
            listRequest = new ShopRentListRequest((MessageHost) context);
            listRequest.setMallId(mallId);
        }
        return listRequest;
    }

    Long weightValue;

    @Override
    public void loadPage(int page, int limit) {
        ShopRentListRequest listRequest = getListRequest();
        // The offset is (page - 1) * 20, so page 2 gives 20.
        listRequest.setOffset((page - 1) * 20);
        listRequest.setWeightValue(weightValue);
        RequestExecutor.execute(listRequest, new RecruitLoadMoreCallback(this));
    }

    public ShopRentListLoader(Context context, String mallId) {
        this.context = context;
        this.mallId = mallId;
    }

}
