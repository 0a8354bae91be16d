/*
 * Reuses the news publish request and its fields, and overrides only the URL action so it points
 * at question answer creation.
 */
package com.brisaren.qa.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.news.mapi.NewsPublishRequest;

/*
 * @描述：      问答的回答
 */
public class QuestionAnswerCreateRequest
        extends NewsPublishRequest {

    public QuestionAnswerCreateRequest(MessageHost activity) {
        super(activity);
    }

    @Override
    public String getUrlAction() {
        return "v1/question/answer/create";
    }
}
