/*
 * Request to v1/mall/detail for one merchant by id, along with the caller's latitude, longitude
 * and a location city id, all held as Strings.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * 商家详情请求对象
 */
public class StoreDetailRequest extends MapiHttpRequest {

  /**
   * 商家ID
   */
  private String id;

  /**
   * 当前纬度
   */
  private String lat;

  /**
   * A city id kept as a String, not a number, and null until setLocationCityId is called.
   */
  private String locationCityId;

  /**
   * 当前经度
   */
  private String lon;


  /**
   * All four fields start null; the constructor only forwards the host.
   */
  public StoreDetailRequest(MessageHost host) {
    super(host);
  }

  public String getId() {
    return id;
  }

  public String getLat() {
    return lat;
  }

  public String getLocationCityId() {
    return locationCityId;
  }

  public String getLon() {
    return lon;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLat(String lat) {
    this.lat = lat;
  }

  public void setLocationCityId(String locationCityId) {
    this.locationCityId = locationCityId;
  }

  public void setLon(String lon) {
    this.lon = lon;
  }

  @Override
  public String getUrlAction() {
    return "v1/mall/detail";
  }
}
