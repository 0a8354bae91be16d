package com.brisaren.bizbase.biz.event;

/**
 * Posted when a post (news, question or answer) has been deleted; lists drop or reload it.
 */
public class DeleteNewsEvent {

    private String infoId;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }
}
