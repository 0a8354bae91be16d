/*
 * Serializable holder for one like-message list result: the list of messages and a weightValue,
 * exposed through getters and setters.
 */
package com.brisaren.mine.message.activity.like.mapi;

import com.brisaren.bizbase.model.MsgNewsModel;

import java.io.Serializable;
import java.util.List;

public class LikeUserMsgResponse implements Serializable {
    private List<MsgNewsModel> msgList;
    /**
     * Same boxed Long type as the request's weightValue, so a value read here, null included, can
     * be passed straight to the next request's setter.
     */
    private Long weightValue;
    
    public List<MsgNewsModel> getMsgList() {
        return this.msgList;
    }
    
    public Long getWeightValue() {
        return this.weightValue;
    }
    
    public void setMsgList(final List<MsgNewsModel> msgList) {
        this.msgList = msgList;
    }
    
    public void setWeightValue(final Long weightValue) {
        this.weightValue = weightValue;
    }
}
