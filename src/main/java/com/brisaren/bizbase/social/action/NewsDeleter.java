/*
 * Sends a delete request for one news item and hands the outcome to NewsDeleteResponseHandler,
 * which calls the given callback.
 */
package com.brisaren.bizbase.social.action;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.mapi.NewsDeleteRequest;
import com.brisaren.bizbase.model.NewsListModel;

public class NewsDeleter {
    public interface NewsDeleteCallback {
        void onSuccess();

        void onFailure();
    }

    public static void deleteNews(MessageHost host, NewsListModel message, NewsDeleteCallback callback) {
        NewsDeleteRequest deleteRequest = new NewsDeleteRequest(host);
        // Sends the item's own infoId even when infoType is 6. The message must not be null.
        deleteRequest.setInfoId(message.getInfoId());

        RequestExecutor.execute(deleteRequest, new NewsDeleteResponseHandler(callback));
    }
}
