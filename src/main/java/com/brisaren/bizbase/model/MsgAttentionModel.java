package com.brisaren.bizbase.model;

/**
 * 主页消息通知用户信息
 */
public class MsgAttentionModel extends NewsUserModel {

    /**
     * @return the identityType
     */
    @Override
    public int getIdentityType() {
        // The field lives in NewsUserModel (one JSON field for Gson).
        return super.getIdentityType();
    }

    /**
     * @param identityType the identityType to set
     */
    @Override
    public void setIdentityType(int identityType) {
        super.setIdentityType(identityType);
    }

    private String msg;

    private String msgTime;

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

    /**
     * @return the msgTime
     */
    public String getMsgTime() {
        return msgTime;
    }

    /**
     * @param msgTime the msgTime to set
     */
    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }
}
