/*
 * Plain holder with the same two fields as AttentionEvent, a member id and an attention flag, but
 * it is not Serializable.
 */
package com.brisaren.bizbase.biz.event;

public class AttentionStatus {

    private String memberId;
    private boolean attention;

    public boolean getAttention() {
        return attention;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
