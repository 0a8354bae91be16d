package com.brisaren.news.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * Recommended members shown above a home feed tab; infoType is the tab's code. Reply:
 * {@link MemberRecommendResponse}.
 */
public class MemberRecommendRequest extends MapiHttpRequest {
    private int infoType;

    public MemberRecommendRequest(MessageHost host) {
        super(host);
    }

    @Override
    public String getUrlAction() {
        return "v1/member/recommend";
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }
}
