/*
 * Serializable payment-method option, built in one step from a logo URL, a display name, a
 * selection flag, a type code and a divider flag. The two constants name the type codes. Setters
 * let any field, selection included, change after construction.
 */
package com.brisaren.mine.person.model;

import java.io.Serializable;

public class PayTypeItemEntry implements Serializable {

    /**
     * These are values for payType, but the constructor and setPayType accept any int, not only
     * these two.
     */
    public static final int ALI_PAY = 1;
    public static final int WECHAT_PAY = 2;
    private String logoUrl;
    private String payName;
    private boolean select;
    private int payType;
    private boolean showDivider;

    /**
     * This is the only constructor, so every instance starts with all five fields set by the
     * caller.
     */
    public PayTypeItemEntry(String logoUrl, String payName, boolean select, int payType, boolean showDivider) {
        this.logoUrl = logoUrl;
        this.payName = payName;
        this.select = select;
        this.payType = payType;
        this.showDivider = showDivider;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public String getPayName() {
        return this.payName;
    }

    public int getPayType() {
        return this.payType;
    }

    public boolean getSelect() {
        return this.select;
    }

    /**
     * This getter uses the is prefix, while the selection getter uses get.
     */
    public boolean isShowDivider() {
        return this.showDivider;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
