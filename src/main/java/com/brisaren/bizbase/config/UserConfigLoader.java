/*
 * Starts the configuration request and stores its result. loadConfig pairs a UserConfigRequest
 * with a UserConfigCallback and hands both to RequestExecutor, and the callback calls
 * cacheResponse when it gets content.
 */
package com.brisaren.bizbase.config;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.config.mapi.UserConfigRequest;
import com.brisaren.bizbase.config.mapi.UserConfigResponse;
import com.brisaren.bizbase.config.model.NewsLabel;

import java.util.List;

public class UserConfigLoader {
    private static List<NewsLabel> labelList;

    public interface ConfigLoadListener {
        void onComplete();
    }

    public static void loadConfig(MessageHost host, ConfigLoadListener listener, boolean showProgress){
        UserConfigRequest request = new UserConfigRequest(host);
        UserConfigCallback callback = new UserConfigCallback(listener, showProgress);
        RequestExecutor.execute(request, callback);
    }


    /**
     * Ignores null; otherwise it persists the response through AppBizConfig.save and keeps its
     * label list in a static field.
     */
    static void cacheResponse(UserConfigResponse response) {
        if (response != null) {
            AppBizConfig.getInstance().save(response);
            labelList = response.getLabelList();
        }
    }
}
