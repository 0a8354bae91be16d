/*
 * Sends a report for a news item with a reason id and hands the outcome to
 * NewsReportResponseHandler.
 */
package com.brisaren.bizbase.social.action;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.mapi.NewsReportRequest;
import com.brisaren.bizbase.model.NewsListModel;

public class NewsReporter {
    public interface NewsReportCallback {
        void onSuccess();

        void onFailure();
    }

    public static void reportNews(MessageHost host, NewsListModel message, Integer type, NewsReportCallback callback) {
        NewsReportRequest reportRequest = new NewsReportRequest(host);
        // A forwarded item (infoType 6) is reported under its original item's id.
        reportRequest.setInfoId(NewsNavigator.resolveInfoId(message));
        // The type argument is sent unchanged as the report reason id.
        reportRequest.setReportReasonId(type);

        RequestExecutor.execute(reportRequest, new NewsReportResponseHandler(callback));
    }
}
