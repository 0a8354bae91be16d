/*
 * Serializable price option for a membership: an id, a term in months with its display text, a
 * total and an average price as strings, a recommend code, and a selection flag. It only stores
 * values, so aveprice is not computed from price and months here.
 */
package com.brisaren.mine.person.model;

import java.io.Serializable;

public class MemberPriceItemEntry implements Serializable {

    private String aveprice;
    private String id;
    /**
     * The int fields default to 0 when unset, while the string fields default to null.
     */
    private int months;
    private String monthsDesc;
    private String price;
    private int recommend;
    private boolean select;

    public String getAveprice() {
        return this.aveprice;
    }

    public String getId() {
        return this.id;
    }

    public int getMonths() {
        return this.months;
    }

    public String getMonthsDesc() {
        return this.monthsDesc;
    }

    public String getPrice() {
        return this.price;
    }

    public int getRecommend() {
        return this.recommend;
    }

    public boolean getSelect() {
        return this.select;
    }

    public void setAveprice(String aveprice) {
        this.aveprice = aveprice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public void setMonthsDesc(String monthsDesc) {
        this.monthsDesc = monthsDesc;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
