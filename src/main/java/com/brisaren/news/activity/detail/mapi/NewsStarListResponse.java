/*
 * Carries one page of users who liked an item in infoLikesList, plus a weightValue.
 */
package com.brisaren.news.activity.detail.mapi;

import com.brisaren.bizbase.model.NewsUserModel;

import java.io.Serializable;
import java.util.List;

public class NewsStarListResponse implements Serializable {
    private List<NewsUserModel> infoLikesList;

    public List<NewsUserModel> getInfoLikesList() {
        return infoLikesList;
    }

    public long getWeightValue() {
        return weightValue;
    }

    public void setInfoLikesList(List<NewsUserModel> infoLikesList) {
        this.infoLikesList = infoLikesList;
    }

    public void setWeightValue(long weightValue) {
        this.weightValue = weightValue;
    }

    /**
     * Declared after its accessors; as a primitive long it reads 0 when never set.
     */
    private long weightValue;
}
