/*
 * Serializable result holding a list of NewsUserModel entries and a Long weightValue.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.bizbase.model.NewsUserModel;

import java.io.Serializable;
import java.util.List;

public class NewsStarListResponse implements Serializable {

    /**
     * Null until setInfoLikesList is called; it has no empty-list default as the store responses
     * do.
     */
    private List<NewsUserModel> infoLikesList;

    private Long                weightValue;

    public List<NewsUserModel> getInfoLikesList() {
        return infoLikesList;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setInfoLikesList(List<NewsUserModel> infoLikesList) {
        this.infoLikesList = infoLikesList;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
