/*
 * Drives an address-picking list with two modes. With no keyword, refresh checks GPS and requests
 * a location. CurrentLocationListener then stores that location in currentLocation and starts a
 * nearby POI search. KeywordSearchCallback turns those results into models, puts two fixed items
 * in front and marks the selection. With a keyword, searchByKeyword runs a keyword POI search, and
 * SuggestCallback converts and marks the results without fixed items. The callbacks share context,
 * currentLocation, selectedAddress and the inherited listDelegate and stateView. Call
 * setSelectedAddress and setKeyword before refresh so that marking and mode choice use them.
 */
package com.brisaren.bizbase.module.address.search;

import android.content.Context;
import android.text.TextUtils;

import com.brisaren.base.device.LocationUtils;
import com.brisaren.base.poi.PoiSearcher;
import com.brisaren.base.gps.GpsDialogs;
import com.brisaren.base.location.LastLocation;
import com.brisaren.base.map.common.LocationInfo;
import com.brisaren.base.map.common.poi.PoiItem;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.biz.position.adapter.AddressViewHolder;
import com.brisaren.bizbase.biz.position.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

/**带搜索
 * 地址搜索
 */
public class AddressSearchPresenter extends StateViewListPage<AddressModel, AddressViewHolder> {
    /**
     * Used for the GPS check and the location request, and read by CurrentLocationListener to
     * start the nearby search.
     */
    protected Context context;
    /**
     * Compared with equals in markSelected; stays null until setSelectedAddress is called.
     */
    private AddressModel selectedAddress;
    /**
     * Package-private so CurrentLocationListener can write it; read by addFixedItems and
     * searchByKeyword.
     */
    LocationInfo currentLocation;
    private String keyword;

    public AddressSearchPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void loadPage(final int start, final int offset) {

    }

    @Override
    public void refresh() {
        // A null or empty keyword selects location mode; otherwise the list is reset with the
        // adapter's current data instead of searching again.
        if (TextUtils.isEmpty(keyword)) {
            requestLocation();
        } else {
            listDelegate.setData(listDelegate.getAdapter().getData());
        }
    }

    private void requestLocation() {
        // With GPS off, only the dialog is shown and no location is requested, so the list stays
        // unchanged until a later refresh.
        if(!LocationUtils.isGpsEnabled(context)){
            GpsDialogs.showGpsDialog(context);
        }else{
            LastLocation.requestLocation(context, new CurrentLocationListener(this), false);
        }
    }

    public void release() {
        listDelegate.release();
    }

    /**
     * poi列表转地址列表
     */
    List<AddressModel> convertToModels(List<PoiItem> list) {
        // The result is always a new list, empty for null or empty input, so callers can add fixed
        // items to it without a null check.
        List<AddressModel> models = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                AddressModel model = new AddressModel();
                model.shortAddress = list.get(i).getTitle();
                // The long address falls back to the title, e.g. title "Cafe" with an empty
                // snippet gives longAddress "Cafe".
                if (TextUtils.isEmpty(list.get(i).getSnippet())) {
                    model.longAddress = list.get(i).getTitle();
                } else {
                    model.longAddress = list.get(i).getSnippet();
                }
                model.poiId = list.get(i).getPoiId();
                // Coordinates are stored as strings by concatenation, e.g. 116.397 becomes
                // "116.397".
                model.lon = list.get(i).getLatLng().getLongitude() + "";
                model.lat = list.get(i).getLatLng().getLatitude() + "";
                model.city = list.get(i).getCityName();
                models.add(model);
            }
            return models;
        }
        return models;
    }

    /**
     * 标记当前选中项
     */
    final List<AddressModel> markSelected(List<AddressModel> list) {
        // Only sets flags and never clears them; it returns the same list so the call can be
        // chained into setData.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(selectedAddress)) {
                list.get(i).isSelected = true;
            }
        }
        return list;
    }

    /**
     * 选中的地址
     */
    public void setSelectedAddress(AddressModel selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    /**
     * 获取附近地点
     */
    final void searchNearby(Context context, double lon, double lat, String title) {
        // Results go to KeywordSearchCallback, which is the path that adds the fixed items.
        PoiSearcher.getInstance().searchNearby(
                context, lon, lat, title, new KeywordSearchCallback(this));
    }

    /**
     * 第一个默认为不展示位置
     * 第二个为当前定位位置
     */
    List<AddressModel> addFixedItems(List<AddressModel> list) {
        // Inserting at indexes 0 and 1 puts both items ahead of the POI results, mutating the
        // given list. This needs currentLocation to be non-null, which holds in this flow because
        // nearby searches start only after CurrentLocationListener sets it.
        AddressModel hide = new AddressModel();
        hide.shortAddress = "不展示位置";
        hide.isSelected = false;
        list.add(0, hide);
        AddressModel location = new AddressModel();
        // The location item gets no poiId or city.
        location.shortAddress = currentLocation.getAddress();
        location.lon = "" + currentLocation.getLongitude();
        location.lat = "" + currentLocation.getLatitude();
        list.add(1, location);
        return list;
    }

    /**
     * 根据关键字进行搜索
     */
    public void searchByKeyword(Context context, String newText) {
        // Falls back to an empty string without a location or address; otherwise the last
        // location's full address is passed as the city argument.
        String city = "";
        if (currentLocation != null && !TextUtils.isEmpty(currentLocation.getAddress())) {
            city = currentLocation.getAddress();
        }
        PoiSearcher.getInstance().searchKeyword(context, newText, city, new SuggestCallback(this));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
