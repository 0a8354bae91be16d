/*
 * Serializable carrier pairing a member id with a boolean attention flag, both filled through
 * setters; the class comment says the event updates attention status.
 */
package com.brisaren.bizbase.biz.event;

import java.io.Serializable;

/**
 * 该事件用于更新关注状态
 *
 */

public class AttentionEvent implements Serializable{
    /**
     * Primitive boolean, so an event built without calling setAttention reports false.
     */
    private boolean attention;  // 是否关注
    private String memberId;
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
