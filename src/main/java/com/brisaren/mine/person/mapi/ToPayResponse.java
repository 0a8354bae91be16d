/*
 * Holds the result of order creation: a status, an error message, the merchant order number, the
 * payment-channel order id and a payData string. orderNo and payOrderId have the same names as the
 * fields of CheckPayResultRequest.
 */
package com.brisaren.mine.person.mapi;

import java.io.Serializable;

/**
 * description:下单支付返回
 */
public class ToPayResponse implements Serializable {

    /**
     * A boxed Integer, so a missing status is null rather than 0. Use equals, or check for null
     * before unboxing.
     */
    private Integer createStatus;
    private String errorMsg;
    private String orderNo;//商户单号
    private String payData;
    private String payOrderId;//支付渠道单号


    public Integer getCreateStatus() {
        return createStatus;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayData() {
        return payData;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setCreateStatus(Integer createStatus) {
        this.createStatus = createStatus;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }
}
