/*
 * Collects everything for posting a reply: the info and evaluation it belongs to, the reply it
 * answers, the author's id and nickname, the text with its config string, and the mentioned users.
 * Only the action path is computed. Every other member reads or writes one field, so the caller
 * fills in whatever the action needs before the request goes out.
 */
package com.brisaren.news.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

import java.util.List;

public class NewsReplyCreateRequest extends MapiHttpRequest {

    private List<String> atUsers;

    private String content;
    private String contentConfig;
    private String evaluateId;
    private String infoId;
    private String memberId;
    private String nickName;
    private String replyId;
    /**
     * Primitive, so it reads 0 when setReplyType is never called, while the String fields default
     * to null.
     */
    private int replyType;

    public NewsReplyCreateRequest(MessageHost context) {
        super(context);
    }

    public List<String> getAtUsers() {
        return atUsers;
    }

    public String getContent() {
        return content;
    }

    public String getContentConfig() {
        return contentConfig;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public String getInfoId() {
        return infoId;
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

    public int getReplyType() {
        return replyType;
    }

    /**
     * Stores the given list itself, not a copy, so edits the caller makes afterwards change what
     * this request holds.
     */
    public void setAtUsers(List<String> atUsers) {
        this.atUsers = atUsers;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentConfig(String contentConfig) {
        this.contentConfig = contentConfig;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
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

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    @Override
    public String getUrlAction() {
        return "v1/reply/create";
    }

}
