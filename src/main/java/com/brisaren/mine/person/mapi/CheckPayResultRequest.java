/*
 * Request for the result of a payment. The caller sets the merchant order number and the
 * payment-channel order id, which have the same names as the fields in ToPayResponse. The action
 * path comes from the getUrlAction override.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:获取支付结果请求
 */
public class CheckPayResultRequest extends MapiHttpRequest {

    /**
     * Both identifiers are null until their setters are called.
     */
    private String orderNo;
    private String payOrderId;

    public CheckPayResultRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    @Override
    public String getUrlAction() {
        return "v1/order/query";
    }
}
