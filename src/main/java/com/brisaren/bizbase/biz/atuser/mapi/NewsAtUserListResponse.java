/*
 * Serializable holder for a list of NewsUserModel items and a weightValue of the same boxed Long
 * type that NewsAtUserListRequest takes. Both fields stay null until set.
 */
package com.brisaren.bizbase.biz.atuser.mapi;

import com.brisaren.bizbase.model.NewsUserModel;

import java.io.Serializable;
import java.util.List;

public class NewsAtUserListResponse implements Serializable {
    private List<NewsUserModel> memberAtResultVO;
    private Long weightValue;

    public List<NewsUserModel> getMemberAtResultVO() {
        return memberAtResultVO;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setMemberAtResultVO(List<NewsUserModel> memberAtResultVO) {
        this.memberAtResultVO = memberAtResultVO;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
