/*
 * Carries the info id, the related item's id and its type for deleting a relation under an info
 * item, and supplies the action path for that call.
 */
package com.brisaren.news.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsEvaluateDeleteRequest extends MapiHttpRequest {
    private String infoId;

    private String relateId;

    /**
     * A primitive int, so an unset type reads as 0 rather than null.
     */
    private int relateType;


    public NewsEvaluateDeleteRequest(MessageHost context) {
        super(context);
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
