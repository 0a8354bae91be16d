/*
 * Response holding a list of NewsListModel items plus a Long weightValue. The list defaults to
 * empty, while weightValue is null unless set.
 */
package com.brisaren.store.mapi;

import com.brisaren.bizbase.model.NewsListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentListResponse implements Serializable {

    private List<NewsListModel> infoList = new ArrayList<>();

    /**
     * Boxed Long, so unboxing a null value into a long throws NullPointerException.
     */
    private Long weightValue;

    public List<NewsListModel> getInfoList() {
        return infoList;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setInfoList(List<NewsListModel> infoList) {
        this.infoList = infoList;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
