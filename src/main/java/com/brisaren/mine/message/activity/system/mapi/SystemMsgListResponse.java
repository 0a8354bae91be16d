/*
 * Serializable carrier for a list of SystemMsgModel entries; the list stays null until setMsgList
 * is called, and getMsgList returns it as stored.
 */
package com.brisaren.mine.message.activity.system.mapi;

import com.brisaren.bizbase.model.SystemMsgModel;

import java.io.Serializable;
import java.util.List;

public class SystemMsgListResponse implements Serializable {
    private List<SystemMsgModel> msgList;

    public List<SystemMsgModel> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<SystemMsgModel> msgList) {
        this.msgList = msgList;
    }
}
