package com.brisaren.bizbase.biz.event;

/**
 * Posted when a member has been blocked; lists reload without that member's posts.
 */
public class ShieldNewsEvent {

    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
