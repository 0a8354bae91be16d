/*
 * Request that invites one member, identified by memberId, to one question, identified by
 * questionId, through the question member invite action. Both ids stay null until their setters
 * are called.
 */
package com.brisaren.qa.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/*
 * @描述：      邀请成员参与问答
 */
public class QuestionInviteRequest
        extends MapiHttpRequest {

    private String memberId;
    private String questionId;

    public QuestionInviteRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public String getMemberId() {
        return memberId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public String getUrlAction() {
        return "v1/question/member/invite";
    }


}
