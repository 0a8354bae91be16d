/*
 * Request for growth-value records that takes no parameters. It adds no fields and only supplies
 * its action path through getUrlAction.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:成长值记录请求
 */
public class GrowthRecordsRequest extends MapiHttpRequest {


    public GrowthRecordsRequest(MessageHost messageHost) {
        super(messageHost);
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/level/list";
    }
}
