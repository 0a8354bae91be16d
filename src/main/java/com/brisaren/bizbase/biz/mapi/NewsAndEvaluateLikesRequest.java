/*
 * Request for a likes action on an info item, carrying the info id, a related id and an int type,
 * and a boolean optType. The MessageHost goes to MapiHttpRequest, and getUrlAction gives a fixed
 * path.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsAndEvaluateLikesRequest extends MapiHttpRequest {

    private String infoId;
    private String relateId;
    private int    relateType;
    /**
     * A boolean, so it defaults to false; its getter uses the isOptType form, while
     * NewsCollectRequest uses getOptType for the same kind of field.
     */
    private boolean    optType;

    public NewsAndEvaluateLikesRequest(MessageHost messageHost) {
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

    public boolean isOptType() {
        return optType;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setOptType(boolean optType) {
        this.optType = optType;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public void setRelateType(int relateType) {
        this.relateType = relateType;
    }

    @Override
    public String getUrlAction() {
        return "v1/info/likes";
    }
}
