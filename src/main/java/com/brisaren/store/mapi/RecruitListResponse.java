/*
 * Response holding StoreInfoFields under recruitList, empty by default. Its Long weightValue is
 * null unless set and matches the RecruitListRequest field of the same name.
 */
package com.brisaren.store.mapi;

import com.brisaren.store.model.StoreInfoFields;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecruitListResponse implements Serializable  {

    private List<StoreInfoFields> recruitList = new ArrayList<>();

    private Long weightValue;

    public List<StoreInfoFields> getRecruitList() {
        return recruitList;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setRecruitList(List<StoreInfoFields> recruitList) {
        this.recruitList = recruitList;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
