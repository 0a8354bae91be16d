/*
 * Serializable holder for the message home result: a count plus a list of MsgHomeModel entries,
 * with plain accessors.
 */
package com.brisaren.mine.message.mapi;

import com.brisaren.bizbase.model.MsgHomeModel;

import java.io.Serializable;
import java.util.List;

public class MessageHomeResponse implements Serializable {
    private int count;
    /**
     * Stays null until setMsgList is called, so a reader gets null rather than an empty list.
     */
    private List<MsgHomeModel> msgList;

    public int getCount() {
        return count;
    }

    public List<MsgHomeModel> getMsgList() {
        return msgList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMsgList(List<MsgHomeModel> msgList) {
        this.msgList = msgList;
    }
}
