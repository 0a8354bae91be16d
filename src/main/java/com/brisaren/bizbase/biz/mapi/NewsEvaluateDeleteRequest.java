/*
 * Request that names an item to delete by info id, related id and int relate type; the MessageHost
 * goes to MapiHttpRequest, and getUrlAction returns a fixed path.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsEvaluateDeleteRequest extends MapiHttpRequest {

    private String infoId;
    private String relateId;
    /**
     * Primitive int, so it is 0 when unset; NewsAndEvaluateLikesRequest has the same three id and
     * type fields.
     */
    private int    relateType;

    public NewsEvaluateDeleteRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public String getInfoId() {
        return infoId;
    }

    public String getRelateId() {
        return relateId;
    }

    public int getRelateType() {
        return relateType;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public void setRelateType(int relateType) {
        this.relateType = relateType;
    }

    @Override
    public String getUrlAction() {
        return "v1/info/relate/delete";
    }
}
