/*
 * One page of attention messages plus the weightValue cursor that a later request can send back to
 * continue after this page.
 */
package com.brisaren.mine.message.activity.attention.mapi;

import com.brisaren.bizbase.model.MsgAttentionModel;

import java.io.Serializable;
import java.util.List;

public class AttentionUserMsgResponse implements Serializable {
    private List<MsgAttentionModel> msgList;
    private Long weightValue;

    public List<MsgAttentionModel> getMsgList() {
        return this.msgList;
    }

    public void setMsgList(List<MsgAttentionModel> msgList) {
        this.msgList = msgList;
    }

    public Long getWeightValue() {
        return this.weightValue;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
