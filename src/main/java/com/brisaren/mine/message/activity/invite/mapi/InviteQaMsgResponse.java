/*
 * One page of invite messages plus the weightValue cursor; the invite callbacks copy the cursor
 * onto the presenter and hand msgList to the list delegate.
 */
package com.brisaren.mine.message.activity.invite.mapi;

import com.brisaren.bizbase.model.MsgNewsModel;

import java.io.Serializable;
import java.util.List;

public class InviteQaMsgResponse implements Serializable {
    private List<MsgNewsModel> msgList;
    private Long weightValue;

    public List<MsgNewsModel> getMsgList() {
        return this.msgList;
    }

    public void setMsgList(List<MsgNewsModel> msgList) {
        this.msgList = msgList;
    }

    public Long getWeightValue() {
        return this.weightValue;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
