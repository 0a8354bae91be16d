/*
 * Serializable holder for a message summary: text, count, time, type, nick name and an int vip
 * value. Every accessor stores or returns its field unchanged with no checks, so unset ints read
 * as 0 and unset strings as null.
 */
package com.brisaren.bizbase.model;

import java.io.Serializable;

public class MsgHomeModel implements Serializable{

    private String msg;// 消息信息

    private int msgCount;// 消息数量

    /**
     * Plain string; this class does no time parsing or formatting.
     */
    private String msgTime;// 消息时间

    private int msgType;// 消息类型

    private String nickName;// 昵称

    /**
     * Raw int with no range enforced here.
     */
    private int vip;


    /**
     * @return the msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @param msg the msg to set
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * @return the msgType
     */
    public int getMsgType() {
        return msgType;
    }

    /**
     * @param msgType the msgType to set
     */
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
