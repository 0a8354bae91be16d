/*
 * Request for deleting one of the member's own posts. The post is chosen by infoId and sent to a
 * fixed action path.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * 删除自己发布的信息（资讯、问题、回答、点评）
 */
public class NewsDeleteRequest extends MapiHttpRequest {

    /**
     * Id of the post to delete. It stays null unless setInfoId is called.
     */
    private String infoId;

    public NewsDeleteRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    @Override
    public String getUrlAction() {
        return "v1/info/delete";
    }
}
