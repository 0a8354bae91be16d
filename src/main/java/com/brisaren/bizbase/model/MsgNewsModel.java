package com.brisaren.bizbase.model;

import java.io.Serializable;

public class MsgNewsModel implements Serializable{

    private String avatar;

    private String memberId;

    private String title;

    private String content;

    private String contentConfig;

    private int identityType;


    private String infoId;

    private int infoType;

    private String msg;

    private int level;

    private String msgTime;

    private String nickName;

    private int vip;


    /**
     * @return the avatar
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * @return the memberId
     */
    public String getMemberId() {
        return memberId;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return the content
     */
    public String getContent() {
        return content;
    }

    /**
     * @return the contentConfig
     */
    public String getContentConfig() {
        return contentConfig;
    }

    /**
     * @return the identityType
     */
    public int getIdentityType() {
        return identityType;
    }

    /**
     * @return the infoId
     */
    public String getInfoId() {
        return infoId;
    }

    /**
     * @return the infoType
     */
    public int getInfoType() {
        return infoType;
    }

    /**
     * @param content the content to set
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * @param contentConfig the contentConfig to set
     */
    public void setContentConfig(String contentConfig) {
        this.contentConfig = contentConfig;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param memberId the memberId to set
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * @param avatar the avatar to set
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * @param identityType the identityType to set
     */
    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    /**
     * @param infoId the infoId to set
     */
    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    /**
     * @param infoType the infoType to set
     */
    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }


    /**
     * @return the msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @return the level
     */
    public int getLevel() {
        return level;
    }

    /**
     * @return the msgTime
     */
    public String getMsgTime() {
        return msgTime;
    }

    /**
     * @param msg the msg to set
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * @param level the level to set
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * @param msgTime the msgTime to set
     */
    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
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
