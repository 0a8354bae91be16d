/*
 * Request that reports an info item by its id with an int reason id, sent to a fixed report path
 * after the MessageHost is passed to MapiHttpRequest.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsReportRequest extends MapiHttpRequest {

    private String infoId;
    /**
     * Primitive int, so an unset reason reads 0.
     */
    private int reportReasonId;

    public NewsReportRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public String getInfoId() {
        return infoId;
    }

    public int getReportReasonId() {
        return reportReasonId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setReportReasonId(int reportReasonId) {
        this.reportReasonId = reportReasonId;
    }

    @Override
    public String getUrlAction() {
        return "v1/info/report";
    }
}
