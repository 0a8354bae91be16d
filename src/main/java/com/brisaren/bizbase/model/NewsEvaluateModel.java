package com.brisaren.bizbase.model;

import java.io.Serializable;

/**
 * 资讯评论信息
 */
public class NewsEvaluateModel implements Serializable {

    private String avatar;

    private String content;

    private String contentConfig;

    private String evaluateId;

    private String evaluateTime;

    private int identityType;

    private int likesCount;

    private boolean likes;

    private String memberId;

    private String nickName;

    private int replyCount;

    private int level;

    private int vip;

    /**
     * @return the avatar
     */
    public String getAvatar() {
        return avatar;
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
     * @return the evaluateId
     */
    public String getEvaluateId() {
        return evaluateId;
    }

    /**
     * @return the evaluateTime
     */
    public String getEvaluateTime() {
        return evaluateTime;
    }

    /**
     * @return the identityType
     */
    public int getIdentityType() {
        return identityType;
    }

    /**
     * @return the likesCount
     */
    public int getLikesCount() {
        return likesCount;
    }

    /**
     * @return the likes
     */
    public boolean getLikes() {
        return likes;
    }

    /**
     * @return the memberId
     */
    public String getMemberId() {
        return memberId;
    }

    /**
     * @return the nickName
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * @return the replyCount
     */
    public int getReplyCount() {
        return replyCount;
    }

    public int getLevel() {
        return level;
    }

    public int getVip() {
        return vip;
    }

    /**
     * @param avatar the avatar to set
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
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
     * @param evaluateId the evaluateId to set
     */
    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    /**
     * @param evaluateTime the evaluateTime to set
     */
    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    /**
     * @param identityType the identityType to set
     */
    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    /**
     * @param likesCount the likesCount to set
     */
    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    /**
     * @param likes the likes to set
     */
    public void setLikes(boolean likes) {
        this.likes = likes;
    }

    /**
     * @param memberId the memberId to set
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * @param nickName the nickName to set
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * @param replyCount the replyCount to set
     */
    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
