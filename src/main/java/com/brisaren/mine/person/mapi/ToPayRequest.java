/*
 * Request that creates a payment order from a price id, an amount, a month count and a payment-way
 * code. The action path comes from the getUrlAction override.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:下单支付请求
 */
public class ToPayRequest extends MapiHttpRequest {

    /**
     * amount is kept as a string and stored exactly as given, so formatting is the caller's job.
     * months and wayCode are ints that read 0 if never set.
     */
    private String amount;
    private int months;
    private String priceId;
    private int wayCode;

    public ToPayRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public String getAmount() {
        return amount;
    }

    public int getMonths() {
        return months;
    }

    public String getPriceId() {
        return priceId;
    }

    public int getWayCode() {
        return wayCode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public void setWayCode(int wayCode) {
        this.wayCode = wayCode;
    }

    @Override
    public String getUrlAction() {
        return "v1/order/create";
    }
}
