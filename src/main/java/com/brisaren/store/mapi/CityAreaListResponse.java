/*
 * Response holding a list of SelectConditionInfo areas. The list starts as an empty ArrayList, so
 * callers get an empty list rather than null when it is never set.
 */
package com.brisaren.store.mapi;

import com.brisaren.store.model.SelectConditionInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityAreaListResponse implements Serializable {

    private List<SelectConditionInfo> areaList = new ArrayList<>();

    public List<SelectConditionInfo> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<SelectConditionInfo> areaList) {
        this.areaList = areaList;
    }
}
