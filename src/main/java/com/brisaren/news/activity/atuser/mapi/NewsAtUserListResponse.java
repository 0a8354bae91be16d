/*
 * Carries one page of the user-list response: the users in memberAtResultVO and a weightValue.
 */
package com.brisaren.news.activity.atuser.mapi;

import com.brisaren.bizbase.model.NewsUserModel;

import java.io.Serializable;
import java.util.List;

public class NewsAtUserListResponse implements Serializable {
    /**
     * Stays null when never set, rather than an empty list.
     */
    private List<NewsUserModel> memberAtResultVO;
    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long weightValue;

    public List<NewsUserModel> getMemberAtResultVO() {
        return memberAtResultVO;
    }


    public long getWeightValue() {
        return weightValue;
    }

    public void setMemberAtResultVO(List<NewsUserModel> memberAtResultVO) {
        this.memberAtResultVO = memberAtResultVO;
    }

    public void setWeightValue(long weightValue) {
        this.weightValue = weightValue;
    }
}
