package com.brisaren.base.pay.paymode;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;

/**
 * The data a payment channel needs besides the pay string: the WeChat app id and request, and the
 * sub pay type of the Android Pay channel.
 */
public class PayInfoEntry implements Serializable {
    public String WX_APP_ID;
    public transient PayReq payReq;
    public int payMethods;
}
