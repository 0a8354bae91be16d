/*
 * Serializable result pairing a list of NewsReplyModel entries with a Long weightValue.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.bizbase.model.NewsReplyModel;

import java.io.Serializable;
import java.util.List;

public class NewsReplyListResponse implements Serializable {

    /**
     * Has no initializer, so getReplyList returns null until setReplyList is called.
     */
    private List<NewsReplyModel> replyList;

    /**
     * Same Long type as the weightValue field in NewsReplyListRequest.
     */
    private Long                 weightValue;

    public List<NewsReplyModel> getReplyList() {
        return replyList;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setReplyList(List<NewsReplyModel> replyList) {
        this.replyList = replyList;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
