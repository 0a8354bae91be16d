/*
 * Holds the vip value read from the member-status reply; MemberStatusCallback copies it into
 * UserSession.
 */
package com.brisaren.bizbase.biz.member;

import java.io.Serializable;

/**
 * 会员状态返回结果
 */
public class CheckUserMemberStatusResponse implements Serializable {
  private int vip;

  public int getVip() {
    return vip;
  }

  public void setVip(int vip) {
    this.vip = vip;
  }
}
