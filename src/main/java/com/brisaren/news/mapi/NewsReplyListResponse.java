/*
 * Holds a list of reply models and a weight value in plain fields. weightValue is a primitive
 * long, so a missing value reads as 0, while replyList stays null until set.
 */
package com.brisaren.news.mapi;

import com.brisaren.bizbase.model.NewsReplyModel;

import java.io.Serializable;
import java.util.List;

public class NewsReplyListResponse implements Serializable {

    //回复列表
    private List<NewsReplyModel> replyList;
    //权重值
    private long weightValue;

    public List<NewsReplyModel> getReplyList() {
        return replyList;
    }

    public long getWeightValue() {
        return weightValue;
    }

    public void setReplyList(List<NewsReplyModel> replyList) {
        this.replyList = replyList;
    }

    public void setWeightValue(long weightValue) {
        this.weightValue = weightValue;
    }

}
