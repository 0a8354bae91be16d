/*
 * Serializable holder for the configuration payload. AppBizConfig writes it to preferences as JSON
 * with Gson and rebuilds it from that JSON the same way.
 */
package com.brisaren.bizbase.config.mapi;

import com.brisaren.bizbase.config.model.NewsLabel;
import com.brisaren.bizbase.config.model.ProvinceBean;
import com.brisaren.bizbase.config.model.ReportReason;

import java.io.Serializable;
import java.util.List;

public class UserConfigResponse implements Serializable {

    /**
     * Each of the three lists stays null when its key is absent from the JSON, so readers must
     * handle null.
     */
    private List<NewsLabel> labelList; //新闻标签列表

    private List<ProvinceBean> provinceList; //省份列表

    private List<ReportReason> reportReasonList; //举报原因列表

    public List<NewsLabel> getLabelList() {
        return labelList;
    }

    public List<ProvinceBean> getProvinceList() {
        return provinceList;
    }

    public List<ReportReason> getReportReasonList() {
        return reportReasonList;
    }

    public void setLabelList(List<NewsLabel> labelList) {
        this.labelList = labelList;
    }

    public void setProvinceList(List<ProvinceBean> provinceList) {
        this.provinceList = provinceList;
    }

    public void setReportReasonList(List<ReportReason> reportReasonList) {
        this.reportReasonList = reportReasonList;
    }
}
