/*
 * Holds the result of a payment-status query: a trade status to compare against the three
 * constants, a description, and polling hints for the check interval and the total check duration.
 */
package com.brisaren.mine.person.mapi;

import java.io.Serializable;

/**
 * description:获取支付结果返回
 */
public class CheckPayResultResponse implements Serializable {

    /**
     * Expected values for tradeStatus. Failure is 0, which is also the int default, so a response
     * that never sets a status reads as failure.
     */
    public static final int PAY_FAILURE = 0;
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_CHECKING = 2;

    private String payDesc;
    private int tradeStatus;
    /**
     * The defaults of 2 and 10 stay in place when the response does not set these fields. This
     * class does not fix their units.
     */
    private int interval = 2;
    private int checkDuration = 10;

    public int getCheckDuration() {
        return checkDuration;
    }

    public int getInterval() {
        return interval;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setCheckDuration(int checkDuration) {
        this.checkDuration = checkDuration;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
