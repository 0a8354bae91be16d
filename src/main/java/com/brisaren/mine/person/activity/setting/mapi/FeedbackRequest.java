/*
 * Carries one piece of feedback text to a fixed action. content stays null if setContent is never
 * called.
 */
package com.brisaren.mine.person.activity.setting.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:意见反馈请求
 */
public class FeedbackRequest extends MapiHttpRequest {

    private String content;

    public FeedbackRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/feedback";
    }
}
