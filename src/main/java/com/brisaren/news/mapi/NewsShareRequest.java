/*
 * Holds a post id, share type, share channel and share time, and names "v1/share/create" as its
 * action; the two int fields are 0 unless assigned.
 */
package com.brisaren.news.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsShareRequest extends MapiHttpRequest {

    /**
     * infoId : string
     * shareType : int
     * shareChannel : int
     * shareTime : string
     */

    private String infoId;
    private int shareType;
    private int shareChannel;
    private String shareTime;

    public NewsShareRequest(MessageHost host) {
        super(host);
    }

    @Override
    public String getUrlAction() {
        return "v1/share/create";
    }

}
