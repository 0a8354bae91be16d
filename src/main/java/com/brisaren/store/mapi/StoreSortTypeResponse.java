/*
 * Holds the sort options returned by the sort type call as a list of SelectConditionInfo entries.
 */
package com.brisaren.store.mapi;

import com.brisaren.store.model.SelectConditionInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreSortTypeResponse implements Serializable {

    /**
     * Empty rather than null until a setter replaces it.
     */
    private List<SelectConditionInfo> sortTypeList = new ArrayList<>();

    public List<SelectConditionInfo> getSortTypeList() {
        return sortTypeList;
    }

    public void setSortTypeList(List<SelectConditionInfo> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }

}
