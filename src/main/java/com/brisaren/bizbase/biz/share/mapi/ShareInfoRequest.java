/*
 * Request for the share data of one info item, identified by its id together with an integer type,
 * sent to the share action path.
 */
package com.brisaren.bizbase.biz.share.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * 分享信息请求
 */

public class ShareInfoRequest extends MapiHttpRequest {
    //信息Id
    private String infoId;
    //信息类型
    private int infoType;

    public ShareInfoRequest(MessageHost host) {
        super(host);
    }

    public String getInfoId() {
        return infoId;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    /**
     * The type is a plain int with no range check here; it defaults to 0 when never set.
     */
    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    @Override
    public String getUrlAction() {
        return "v1/info/share";
    }
}
