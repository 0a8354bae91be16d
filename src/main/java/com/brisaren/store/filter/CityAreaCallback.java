/*
 * Fills AreaPopup from the area list response. The server list becomes popup.areas with an "all
 * areas" item of id 0 placed first and selected, and that same list is handed to the adapter;
 * onFinish does nothing.
 */
package com.brisaren.store.filter;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.R;
import com.brisaren.store.mapi.CityAreaListResponse;
import com.brisaren.store.model.SelectConditionInfo;

class CityAreaCallback extends ApiCallback<ApiHttpResponse<CityAreaListResponse>> {

    final AreaPopup popup;

    CityAreaCallback(AreaPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSuccess(ApiHttpResponse<CityAreaListResponse> response) {
        if (response != null && response.getContent() != null) {
            popup.areas = response.getContent().getAreaList();
            // add changes the list returned in the response, so that list must accept insertion.
            popup.areas.add(0, new SelectConditionInfo(0, popup.context.getString(R.string.store_all_area), true));
            if (popup.areas.size() > 0) {
                popup.areas.get(0).setSelected(true);
            }
            popup.adapter.setNewData(popup.areas);
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
