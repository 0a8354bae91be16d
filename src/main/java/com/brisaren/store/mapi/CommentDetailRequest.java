/*
 * Requests the v1/mall/info/detail action for the single id held in infoId, which should be set
 * before the request is sent.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * Detail of one store comment.
 */
public class CommentDetailRequest extends MapiHttpRequest {

    private String infoId;

    public CommentDetailRequest(MessageHost host) {
        super(host);
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/info/detail";
    }
}
