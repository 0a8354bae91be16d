/*
 * Binds the request to its callback, which the callback's handlers need, then sends the request
 * through CommonApiHelper.
 */
package com.brisaren.base.mapi;

import com.brisaren.base.common.http.core.CommonApiHelper;

import java.io.Serializable;

public class RequestExecutor {

    public static <T extends ApiHttpResponse<? extends Serializable>> void execute(MapiHttpRequest request, ApiCallback<T> callback) {
        callback.setRequest(request);
        CommonApiHelper.sendRequest(request, callback);
    }

}
