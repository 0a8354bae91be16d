/*
 * Serializable result pairing a list of NewsEvaluateModel with a Long weightValue, the same Long
 * type that NewsEvaluateListRequest takes.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.bizbase.model.NewsEvaluateModel;

import java.io.Serializable;
import java.util.List;

public class NewsEvaluateListResponse implements Serializable {

    /**
     * Has no initializer, unlike the mallList fields of the store responses, so it stays null
     * until set.
     */
    private List<NewsEvaluateModel> evaluateList;

    private Long                    weightValue;

    public List<NewsEvaluateModel> getEvaluateList() {
        return evaluateList;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setEvaluateList(List<NewsEvaluateModel> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
