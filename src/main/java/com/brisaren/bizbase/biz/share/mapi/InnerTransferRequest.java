/*
 * Request that forwards an info item within the site, carrying only the original info id and
 * naming the forward action path.
 */
package com.brisaren.bizbase.biz.share.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * 站内转发
 */

public class InnerTransferRequest extends MapiHttpRequest {
    //信息Id
    private String orgInfoId;

    public InnerTransferRequest(MessageHost host) {
        super(host);
    }

    public String getOrgInfoId() {
        return orgInfoId;
    }

    public void setOrgInfoId(String orgInfoId) {
        this.orgInfoId = orgInfoId;
    }

    @Override
    public String getUrlAction() {
        // The action is a relative path; the base request class decides how it becomes a full URL.
        return "v1/info/station/forward";
    }
}
