/*
 * Serializable result holding an error message string and an int vip value.
 */
package com.brisaren.bizbase.biz.mapi;

import java.io.Serializable;

public class MemberAttentionResponse implements Serializable {

    private String  errMsg;

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int     vip;

    public String getErrMsg() {
        return errMsg;
    }

    public int getVip() {
        return vip;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
