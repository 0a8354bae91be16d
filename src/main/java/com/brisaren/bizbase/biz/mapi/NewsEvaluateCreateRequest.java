/*
 * Request for creating an evaluation on an info item, holding content text, a contentConfig
 * string, the info id and a list of at-user strings. It is sent to a fixed path after the
 * MessageHost reaches MapiHttpRequest.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

import java.util.List;

public class NewsEvaluateCreateRequest extends MapiHttpRequest {

    /**
     * Null until setAtUsers is called; the setter keeps the caller's list reference, so later
     * changes to that list show through here.
     */
    private List<String> atUsers;

    private String content;
    private String contentConfig;
    private String infoId;

    public NewsEvaluateCreateRequest(MessageHost messageHost) {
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

    public String getInfoId() {
        return infoId;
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

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    @Override
    public String getUrlAction() {
        return "v1/evaluate/create";
    }
}
