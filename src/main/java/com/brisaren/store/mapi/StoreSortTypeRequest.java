/*
 * Names the "v1/mall/sort/type" action and declares no parameter fields, only the MessageHost
 * passed to the base constructor.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class StoreSortTypeRequest extends MapiHttpRequest {


    public StoreSortTypeRequest(MessageHost messageHost) {
        super(messageHost);
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/sort/type";
    }

}
