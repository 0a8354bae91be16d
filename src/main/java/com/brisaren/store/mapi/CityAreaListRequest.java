package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * Areas of one city, for the area filter and the add-store area picker.
 */
public class CityAreaListRequest extends MapiHttpRequest {

    private String cityId;

    public CityAreaListRequest(MessageHost host) {
        super(host);
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/area/list";
    }
}
