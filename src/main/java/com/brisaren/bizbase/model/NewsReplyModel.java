/*
 * Serializable record of one reply: the writer's member id, nick name, avatar, level, vip and
 * identity type, a by-prefixed set of member id, nick name and reply type, the text with its
 * config string, a like flag and count, and id and time strings. Every accessor stores or returns
 * its field unchanged; nothing is validated, so unset ints read 0, the flag false and strings
 * null.
 */
package com.brisaren.bizbase.model;

import java.io.Serializable;

/**
 * 评论回复
 */
public class NewsReplyModel implements Serializable {

    private String avatar;

    /**
     * byMemberId, byNickName and byReplyType are held apart from memberId and nickName; no setter
     * keeps the two sets consistent with each other.
     */
    private String byMemberId;

    private String byNickName;

    private int byReplyType;

    private String content;

    private String contentConfig;

    private int identityType;

    private int level;

    /**
     * likesCount and likes are separate fields; changing likes does not change the count, so
     * callers update both.
     */
    private int likesCount;

    private boolean likes;

    private String memberId;

    private String nickName;

    private String replyId;

    /**
     * Kept as the string it was set with; no date parsing happens here.
     */
    private String replyTime;

    private int vip;

    public String getAvatar() {
        return avatar;
    }

    public String getByMemberId() {
        return byMemberId;
    }

    public String getByNickName() {
        return byNickName;
    }

    public int getByReplyType() {
        return byReplyType;
    }

    public String getContent() {
        return content;
    }

    public String getContentConfig() {
        return contentConfig;
    }

    public int getIdentityType() {
        return identityType;
    }

    public int getLevel() {
        return level;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public boolean getLikes() {
        return likes;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public int getVip() {
        return vip;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setByMemberId(String byMemberId) {
        this.byMemberId = byMemberId;
    }

    public void setByNickName(String byNickName) {
        this.byNickName = byNickName;
    }

    public void setByReplyType(int byReplyType) {
        this.byReplyType = byReplyType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentConfig(String contentConfig) {
        this.contentConfig = contentConfig;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setLikes(boolean likes) {
        this.likes = likes;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
