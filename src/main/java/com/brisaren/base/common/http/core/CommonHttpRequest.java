package com.brisaren.base.common.http.core;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request: its own (non-transient) fields travel as the JSON body, POSTed to base URL + getUrlAction().
 * The host it was made for is its tag: the loading overlay is driven through it and requests are
 * cancelled by it.
 */
public abstract class CommonHttpRequest {

    private final transient Object tag;

    public CommonHttpRequest(MessageHost host) {
        this.tag = host;
    }

    public abstract String getUrlAction();

    public int getSuccessCode() {
        return MapiResultCode.SUCCESS.value();
    }

    public Object getTag() {
        return tag;
    }

    /**
     * The request's fields as name -> value (for a GET query string).
     */
    public Map<String, String> getUrlParam() {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(this).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return params;
    }
}
