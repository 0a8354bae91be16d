package com.brisaren.qa.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * One question by its id; the reply's content is the question as a NewsListModel.
 */
public class QuestionDetailRequest extends MapiHttpRequest {
    private String questionId;

    public QuestionDetailRequest(MessageHost host) {
        super(host);
    }

    @Override
    public String getUrlAction() {
        return "v1/question/detail";
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
