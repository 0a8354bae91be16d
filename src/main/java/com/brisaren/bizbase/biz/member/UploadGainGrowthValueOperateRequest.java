/*
 * Request with no fields that targets the level-login action path; only the host is passed to its
 * base class.
 */
package com.brisaren.bizbase.biz.member;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class UploadGainGrowthValueOperateRequest extends MapiHttpRequest {
  public UploadGainGrowthValueOperateRequest(MessageHost messageHost) {
    super(messageHost);
  }

  @Override
  public String getUrlAction() {
    return "v1/crm/level/login";
  }
}
