/*
 * Serializable holder for five message setting flags, read through get-prefixed accessors and
 * written through plain setters.
 */
package com.brisaren.mine.message.mapi;

import java.io.Serializable;

public class MsgSettingQueryResponse implements Serializable {
    /**
     * Each flag is a primitive boolean, so a flag never set reads as false, never null; the same
     * five names appear on MsgSettingUpdateRequest.
     */
    private boolean at;
    private boolean attention;
    private boolean interaction;
    private boolean invite;
    private boolean likes;

    public boolean getAt() {
        return at;
    }

    public boolean getAttention() {
        return attention;
    }

    public boolean getInteraction() {
        return interaction;
    }

    public boolean getInvite() {
        return invite;
    }

    public boolean getLikes() {
        return likes;
    }

    public void setAt(boolean at) {
        this.at = at;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setInteraction(boolean interaction) {
        this.interaction = interaction;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public void setLikes(boolean likes) {
        this.likes = likes;
    }
}
