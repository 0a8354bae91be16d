/*
 * Request for the current honor-level details that takes no parameters. It has no fields of its
 * own and only supplies its action path through getUrlAction.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:荣誉等级详情请求
 */
public class HonorLevelDetailRequest extends MapiHttpRequest {


    public HonorLevelDetailRequest(MessageHost messageHost) {
        super(messageHost);
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/levelInfo";
    }
}
