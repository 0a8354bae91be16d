package com.brisaren.mine.person.model;

import java.io.Serializable;

/**
 * description:微信支付参数, parsed from the order's payData JSON into a WeChat PayReq
 */
public class WechatPayInfo implements Serializable {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
