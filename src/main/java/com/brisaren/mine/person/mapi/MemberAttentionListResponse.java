/*
 * Holds the list of followed users as NewsUserModel items, together with a weight value.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.bizbase.model.NewsUserModel;

import java.io.Serializable;
import java.util.List;

/**
 * description:获取关注人列表
 */
public class MemberAttentionListResponse implements Serializable {

    private List<NewsUserModel> attentions;
    /**
     * A boxed Long, so it is null when absent. Unboxing it into a long without a null check throws
     * NullPointerException.
     */
    private Long weightValue;

    public List<NewsUserModel> getAttentions() {
        return attentions;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setAttentions(List<NewsUserModel> attentions) {
        this.attentions = attentions;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
