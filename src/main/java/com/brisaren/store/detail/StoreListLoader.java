/*
 * Loads a paged mall list for one store-home tab. A single lazily built request carries the tab
 * code and, on each use, picks up the current city's id and coordinates from CityLocator. Only the
 * store list tab also sends the chosen city, area and order type. refresh starts from offset 0
 * with no weight value; loadPage continues with the weight value saved from the last response.
 * changeCity, changeArea and changeOrderType reload only when the value really changes.
 */
package com.brisaren.store.detail;

import android.content.Context;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.store.location.CityLocator;
import com.brisaren.store.constant.StoreConstant;
import com.brisaren.store.mapi.StoreListRequest;

public class StoreListLoader extends StateViewListPage<StoreInfo, BaseViewHolder> {

    private Context context;

    /**
     * Starts at "1" and is sent only when the tab is the store list tab.
     */
    private String cityId = "1";

    /**
     * Null until changeArea or changeCity sets it.
     */
    private String areaId;
    /**
     * 排序方式
     */
    private int orderType = 1;

    //用户所选择的tab
    private int tabCode;

    private StoreListRequest listRequest;

    /**
     * Cursor saved by the refresh and page callbacks; refresh sends null so paging starts over.
     */
    Long weightValue;

    public StoreListLoader(Context context, int tabCode) {
        this.context = context;
        this.tabCode = tabCode;
    }

    @Override
    public void refresh() {
        StoreListRequest request = getListRequest();
        request.setOffset(0);
        request.setWeightValue(null);
        request.setLimit(20);
        RequestExecutor.execute(request, new StoreListRefreshCallback(this));
    }

    private StoreListRequest getListRequest() {
        if (null == listRequest) {
            // Casts the context to MessageHost, so the loader must be built with a Context that
            // implements it.
            listRequest = new StoreListRequest((MessageHost) context);
            // The tab code is set only at creation; later calls leave it unchanged.
            listRequest.setOptType(tabCode);
        }
        CityBean bean = CityLocator.getInstance(context).getCurrentCity();
        // When CityLocator has no current city, the shared request keeps whatever location it held
        // before.
        if (null != bean) {
            listRequest.setLocationCityId(bean.getId());
        }
        //选择商场tab 按照城市定位进行筛选
        if (tabCode == StoreConstant.StoreHomeTabEnum.STORE_LIST_TAB.getTabCode()) {
            // On the other tab (code 2) these three filters are never set in this class, so that
            // request carries only location and paging.
            listRequest.setCityId(cityId);
            listRequest.setAreaId(areaId);
            listRequest.setOrderType(orderType);
        }
        if (null != bean) {
            listRequest.setLat(bean.getLatitude());
            listRequest.setLon(bean.getLongitude());
        }
        return listRequest;
    }

    public void changeArea(String areaId) {
        // If the area is the same, no reload happens and the list keeps its current pages.
        if (StringUtils.equals(areaId, this.areaId)) {
            return;
        }
        this.areaId = areaId;
        //筛选区域
        refresh();
    }

    public void changeCity(String cityId) {
        if (StringUtils.equals(cityId, this.cityId)) {
            return;
        }
        this.cityId = cityId;
        //重置区域
        this.areaId = "0";
        refresh();
    }

    @Override
    public void loadPage(int requestIndex, int requestSize) {
        StoreListRequest storeListRequest = getListRequest();
        // The page index is taken as 1-based at 20 per page, and requestSize is ignored: page 4
        // gives offset 60.
        int offset = (requestIndex - 1) * 20;
        storeListRequest.setOffset(offset);
        storeListRequest.setWeightValue(weightValue);
        RequestExecutor.execute(storeListRequest, new StoreListPageCallback(this));
    }

    public void changeOrderType(int orderType) {
        // An unchanged order type returns without reloading.
        if (this.orderType == orderType) {
            return;
        }
        this.orderType = orderType;
        refresh();

    }
}
