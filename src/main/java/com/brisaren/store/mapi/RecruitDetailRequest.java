/*
 * Request to v1/mall/recruit/detail keyed by a single String recruitId, which is null until
 * setRecruitId is called.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class RecruitDetailRequest extends MapiHttpRequest {

  private String recruitId;

  public RecruitDetailRequest(MessageHost host) {
    super(host);
  }

  public String getRecruitId() {
    return recruitId;
  }

  public void setRecruitId(String recruitId) {
    this.recruitId = recruitId;
  }

  @Override
  public String getUrlAction() {
    return "v1/mall/recruit/detail";
  }
}
