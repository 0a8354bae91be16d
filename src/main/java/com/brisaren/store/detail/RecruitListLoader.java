/*
 * Pages a recruit list for one mall through a single cached RecruitListRequest. refresh rewinds it
 * to offset 0 with no weightValue, while loadPage moves the offset and sends the current
 * weightValue. Each call hands the same request to RequestExecutor with its own callback.
 */
package com.brisaren.store.detail;

import android.content.Context;

import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.store.mapi.RecruitListRequest;
import com.brisaren.store.model.StoreInfoFields;

public class RecruitListLoader extends StateViewListPage<StoreInfoFields, BaseViewHolder> {
    private Context context;
    private String mallId;

    @Override
    public void refresh() {
        RecruitListRequest listRequest = getListRequest();
        // Clearing the weight keeps a value left by an earlier page from being sent; the limit of
        // 20 set here stays on the shared request for later loadPage calls.
        listRequest.setOffset(0);
        listRequest.setWeightValue(null);
        listRequest.setLimit(20);
        RequestExecutor.execute(listRequest, new RecruitListRefreshCallback(this));
    }

    private RecruitListRequest listRequest;

    private RecruitListRequest getListRequest() {
        if (listRequest == null) {
            // context must implement MessageHost or this cast throws ClassCastException; mallId is
            // copied in only when the request is first built.
            listRequest = new RecruitListRequest((MessageHost) context);
            listRequest.setMallId(mallId);
        }
        return listRequest;
    }

    Long weightValue;

    @Override
    public void loadPage(int page, int limit) {
        RecruitListRequest listRequest = getListRequest();
        // The offset is (page - 1) * 20, so page 1 gives 0 and page 3 gives 40.
        listRequest.setOffset((page - 1) * 20);
        listRequest.setWeightValue(weightValue);
        RequestExecutor.execute(listRequest, new RecruitListPageCallback(this));
    }

    public RecruitListLoader(Context context, String mallId) {
        this.context = context;
        this.mallId = mallId;
    }

}
