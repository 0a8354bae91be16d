/*
 * Holds filter and paging values for the info-list action, all as plain fields with getters and
 * setters.
 */
package com.brisaren.bizbase.biz.newsfragment.mapi.news;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * 咨询首页列表
 */
public class NewsListDataRequest extends MapiHttpRequest {
  /**
   * Unlike the question requests, every field here is a boxed or reference type, so an unset
   * infoType, limit, offset, memberId or weightValue is null rather than 0.
   */
  private Integer infoType;
  private Integer limit;
  private String memberId;
  private Integer offset;
  private Long weightValue;

  public NewsListDataRequest(MessageHost messageHost) {
    super(messageHost);
  }

  public Integer getInfoType() {
    return infoType;
  }

  public Integer getLimit() {
    return limit;
  }

  public String getMemberId() {
    return memberId;
  }

  public Integer getOffset() {
    return offset;
  }

  public Long getWeightValue() {
    return weightValue;
  }

  public void setInfoType(Integer infoType) {
    this.infoType = infoType;
  }

  public void setLimit(Integer limit) {
    this.limit = limit;
  }

  public void setMemberId(String memberId) {
    this.memberId = memberId;
  }

  public void setOffset(Integer offset) {
    this.offset = offset;
  }

  public void setWeightValue(Long weightValue) {
    this.weightValue = weightValue;
  }

  @Override
  public String getUrlAction() {
    return "v1/info/list";
  }
}
