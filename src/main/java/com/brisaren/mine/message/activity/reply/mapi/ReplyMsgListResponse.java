/*
 * Payload of the interaction message list reply: a page of MsgNewsModel entries plus a weightValue
 * of the same Long type that ReplyMsgListRequest accepts.
 */
package com.brisaren.mine.message.activity.reply.mapi;

import com.brisaren.bizbase.model.MsgNewsModel;

import java.io.Serializable;
import java.util.List;

public class ReplyMsgListResponse implements Serializable {

    private List<MsgNewsModel> msgList;

    /**
     * 权重值
     */
    private Long weightValue;

    public List<MsgNewsModel> getMsgList() {
        return msgList;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setMsgList(List<MsgNewsModel> msgList) {
        this.msgList = msgList;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

}
