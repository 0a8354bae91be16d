/*
 * Extends MsgNewsModel with a numeric system message type and its text description, both stored as
 * given with no checks.
 */
package com.brisaren.bizbase.model;

public class SystemMsgModel extends MsgNewsModel{
    private int msgType;//系统消息类型
    private String msgTypeDesc;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgTypeDesc() {
        return msgTypeDesc;
    }

    public void setMsgTypeDesc(String msgTypeDesc) {
        this.msgTypeDesc = msgTypeDesc;
    }
}
