/*
 * Describes the member-status query: it adds no fields of its own, only the host passed to its
 * base class and the action path it returns.
 */
package com.brisaren.bizbase.biz.member;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * 检测会员状态
 */
public class CheckUserMemberStatusRequest extends MapiHttpRequest {
  public CheckUserMemberStatusRequest(MessageHost messageHost) {
    super(messageHost);
  }

  @Override
  public String getUrlAction() {
    return "v1/crm/payStatus";
  }
}
