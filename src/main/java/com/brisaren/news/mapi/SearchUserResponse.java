/*
 * Holds one page of member search results as NewsUserModel entries and a Long weightValue,
 * matching the field of the same name and type in SearchUserRequest.
 */
package com.brisaren.news.mapi;

import com.brisaren.bizbase.model.NewsUserModel;

import java.io.Serializable;
import java.util.List;

public class SearchUserResponse implements Serializable {
    private List<NewsUserModel> memberList;
    private Long weightValue;

    public List<NewsUserModel> getMemberList() {
        return memberList;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setMemberList(List<NewsUserModel> memberList) {
        this.memberList = memberList;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
