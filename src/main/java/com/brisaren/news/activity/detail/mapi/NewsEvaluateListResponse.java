/*
 * Carries one page of evaluations in evaluateList along with a weightValue.
 */
package com.brisaren.news.activity.detail.mapi;

import com.brisaren.bizbase.model.NewsEvaluateModel;

import java.io.Serializable;
import java.util.List;

public class NewsEvaluateListResponse implements Serializable {
    /**
     * Stays null when never set, rather than an empty list.
     */
    private List<NewsEvaluateModel> evaluateList;
    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long weightValue;

    public List<NewsEvaluateModel> getEvaluateList() {
        return evaluateList;
    }

    public long getWeightValue() {
        return weightValue;
    }

    public void setEvaluateList(List<NewsEvaluateModel> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public void setWeightValue(long weightValue) {
        this.weightValue = weightValue;
    }
}
