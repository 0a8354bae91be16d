/*
 * Carries the parameters for one call to the "v1/mall/home/page" action: location and area ids,
 * coordinates, page size and start, an option type, an order type and a weight value. Each is set
 * and read through plain accessors on a MapiHttpRequest built with a MessageHost. Nothing here
 * checks or combines the values.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class StoreListRequest extends MapiHttpRequest {

    private String areaId;
    private String cityId;
    /**
     * Latitude and longitude are kept as strings, so no number parsing or range check happens in
     * this class.
     */
    private String lat;
    private int limit;
    private String locationCityId;
    private String lon;
    /**
     * Boxed, so an unset offset stays null, while the int limit and optType read 0 until set.
     */
    private Integer offset;
    private int optType;
    /**
     * Starts at 1 and is only written through the int setter, so the unboxing in getOrderType
     * never meets null.
     */
    private Integer orderType = 1;
    private Long weightValue;

    public StoreListRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getLat() {
        return lat;
    }

    public int getLimit() {
        return limit;
    }

    public String getLocationCityId() {
        return locationCityId;
    }

    public String getLon() {
        return lon;
    }

    public Integer getOffset() {
        return offset;
    }

    public int getOptType() {
        return optType;
    }

    public int getOrderType() {
        return orderType;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/home/page";
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLocationCityId(String locationCityId) {
        this.locationCityId = locationCityId;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

}
