/*
 * Request for creating a reply. It carries the text content and its contentConfig, evaluation and
 * info ids, a member id and nick name, a reply id with an int replyType, and at-user strings. The
 * constructor only passes the MessageHost to MapiHttpRequest. Every other field is set one at a
 * time through setters, with no checks within a field or across fields, and getUrlAction returns
 * one fixed path.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

import java.util.List;

public class NewsReplyCreateRequest extends MapiHttpRequest {

    /**
     * Stays null until setAtUsers is called; the setter stores the caller's list reference without
     * copying it.
     */
    private List<String> atUsers;

    private String  content;
    private String  contentConfig;
    private String  evaluateId;
    private String  infoId;
    private String  memberId;
    private String  nickName;
    private String  replyId;
    /**
     * The only primitive field, so it reads 0 if never set, while the String fields stay null.
     */
    private int     replyType;

    public NewsReplyCreateRequest(MessageHost messageHost) {
        super(messageHost);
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
