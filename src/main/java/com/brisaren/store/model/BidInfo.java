package com.brisaren.store.model;

/**
 * Has no setters. amount is kept as text, so no numeric parsing or rounding happens here.
 */
public class BidInfo {

    /**
     * Id of the entry, which its detail page is opened with.
     */
    private String id;

    public String getId() {
        return id;
    }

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
