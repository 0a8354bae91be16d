/*
 * Receives the area list for SelectAreaActivity and stores it in the activity's areas field,
 * giving the same list to the adapter so that tap positions map to areas entries.
 */
package com.brisaren.store.activity.add;

import androidx.annotation.Nullable;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.CityAreaListResponse;

class AreaListCallback extends ApiCallback<ApiHttpResponse<CityAreaListResponse>> {
    final SelectAreaActivity activity;

    AreaListCallback(SelectAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(boolean isException, Object data) {

    }

    @Override
    public void onSuccess(@Nullable ApiHttpResponse<CityAreaListResponse> response) {
        // A null response or null content leaves areas (initially empty) and the adapter as they
        // were.
        if (response != null && response.getContent() != null) {
            activity.areas = response.getContent().getAreaList();
            activity.areaAdapter.setNewData(activity.areas);
        }
    }
}
