/*
 * Request for the list of honor levels that takes no parameters. It declares no fields and only
 * supplies its action path through getUrlAction.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description: 获取荣誉等级列表请求
 */
public class HonorLevelListRequest extends MapiHttpRequest {

    public HonorLevelListRequest(MessageHost messageHost) {
        super(messageHost);
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/levelDesc";
    }
}
