/*
 * Request to v1/mall/rent/list with the same mallId, limit, offset and weightValue fields as
 * RecruitListRequest, differing only in the path.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class ShopRentListRequest extends MapiHttpRequest {


  private int limit;

  private String mallId;

  /**
   * limit and offset are primitives defaulting to 0, while mallId and weightValue stay null until
   * set.
   */
  private int offset;

  /**
   * Same type as ShopRentListResponse.weightValue.
   */
  private Long weightValue;


  public ShopRentListRequest(MessageHost host) {
    super(host);
  }

  public int getLimit() {
    return limit;
  }

  public String getMallId() {
    return mallId;
  }

  public int getOffset() {
    return offset;
  }

  public Long getWeightValue() {
    return weightValue;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public void setMallId(String mallId) {
    this.mallId = mallId;
  }

  public void setOffset(int offset) {
    this.offset = offset;
  }

  public void setWeightValue(Long weightValue) {
    this.weightValue = weightValue;
  }

  @Override
  public String getUrlAction() {
    return "v1/mall/rent/list";
  }
}
