/*
 * Carries the fields of a new store application to the v1/mall/apply/create action: name, images,
 * city and area, address, coordinates and phone number. Each is set through its setter before
 * sending. The fields are plain values with no checks, and any left unset stay null, or 0 for
 * areaId.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;
import com.brisaren.bizbase.model.NewsListModel;

import java.util.List;

/**
 * Submits a new store for review; it shows in the added-store list.
 */
public class AddStoreRequest extends MapiHttpRequest {

    private String name;
    /**
     * Images reuse the image type of the news list model.
     */
    private List<NewsListModel.ImageVo> imageList;
    private String cityId;
    /**
     * cityId is a string but areaId is an int, so an unset area reads as 0 rather than absent.
     */
    private int areaId;
    private String address;
    /**
     * The coordinates are held as strings, so no numeric range is enforced here.
     */
    private String lat;
    private String lon;
    private String telephone;

    public AddStoreRequest(MessageHost host) {
        super(host);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NewsListModel.ImageVo> getImageList() {
        return imageList;
    }

    public void setImageList(List<NewsListModel.ImageVo> imageList) {
        this.imageList = imageList;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/apply/create";
    }
}
