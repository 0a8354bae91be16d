package com.brisaren.store.model;

/**
 * Has no setters. amount is kept as text, so no numeric parsing or rounding happens here.
 */
public class BidInfo {

    private String amount;
    /***
     * 中标人
     * **/
    private String bidder;
    private String date;
    private String title;

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getBidder() {
        return bidder;
    }


}
