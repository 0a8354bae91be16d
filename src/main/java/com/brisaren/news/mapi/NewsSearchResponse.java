/*
 * Holds one page of post search results as NewsListModel entries plus a Long weightValue;
 * NewsSearchRequest has a field of the same name and type that can carry it into the next query.
 */
package com.brisaren.news.mapi;

import com.brisaren.bizbase.model.NewsListModel;

import java.io.Serializable;
import java.util.List;

public class NewsSearchResponse implements Serializable {
    private List<NewsListModel> infoList;
    private Long weightValue;

    public List<NewsListModel> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<NewsListModel> infoList) {
        this.infoList = infoList;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
