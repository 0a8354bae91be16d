package com.brisaren.news.activity.detail.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * One post by its id; the reply's content is the post as a NewsListModel.
 */
public class NewsInfoDetailRequest extends MapiHttpRequest {
    private String infoId;

    public NewsInfoDetailRequest(MessageHost host) {
        super(host);
    }

    @Override
    public String getUrlAction() {
        return "v1/info/detail";
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }
}
