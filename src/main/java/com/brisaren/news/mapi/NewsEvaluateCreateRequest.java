/*
 * Holds the inputs for creating an evaluation on an info item and names the action path it is sent
 * to. The inherited constructor takes the MessageHost, and every field starts null until its
 * setter runs.
 */
package com.brisaren.news.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

import java.util.List;

public class NewsEvaluateCreateRequest extends MapiHttpRequest {

    private List<String> atUsers;
    private String content;
    private String contentConfig;
    private String infoId;

    public NewsEvaluateCreateRequest(MessageHost context) {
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

    public String getInfoId() {
        return infoId;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getAtUsers.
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

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    @Override
    public String getUrlAction() {
        return "v1/evaluate/create";
    }
}
