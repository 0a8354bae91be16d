/*
 * Request for members invited to a question, sent to the invite list action. It carries limit and
 * offset ints, a nickName, an optType, and a weightValue, which the list response also carries.
 * Each field has a plain getter and setter.
 */
package com.brisaren.qa.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/*
 * @描述：      问答的被邀请的列表
 */
public class QuestionMemberInviteListRequest
        extends MapiHttpRequest {

    /**
     * The int fields default to 0 when not set, while nickName, questionId and weightValue default
     * to null.
     */
    private int limit;
    private String nickName;
    private int offset;
    private int optType;
    private String questionId;
    /**
     * A boxed Long, so it can stay null instead of 0, and setWeightValue accepts null as well.
     */
    private Long weightValue;

    public QuestionMemberInviteListRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public int getLimit() {
        return limit;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOffset() {
        return offset;
    }

    public int getOptType() {
        return optType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

    @Override
    public String getUrlAction() {
        return "v1/question/member/invite/list";
    }
}
