/*
 * Serializable payload of the @-mentions reply: one page of messages and the weight cursor that
 * the callbacks copy into AtUserMsgPresenter for the next request.
 */
package com.brisaren.mine.message.activity.at.mapi;

import com.brisaren.bizbase.model.MsgNewsModel;

import java.io.Serializable;
import java.util.List;

public class AtUserMsgResponse implements Serializable {

    private List<MsgNewsModel> msgList;
    private Long weightValue;


    public List<MsgNewsModel> getMsgList() {
        return this.msgList;
    }

    public Long getWeightValue() {
        return this.weightValue;
    }

    public void setMsgList(List<MsgNewsModel> list) {
        this.msgList = list;
    }

    public void setWeightValue(Long l) {
        this.weightValue = l;
    }

}
