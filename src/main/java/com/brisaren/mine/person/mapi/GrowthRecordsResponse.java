/*
 * Wraps the list of growth records returned in a response.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.mine.person.model.GrowthRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description:成长值记录返回
 */
public class GrowthRecordsResponse implements Serializable {

    /**
     * Starts as an empty list, so callers can iterate it without a null check, unless the setter
     * later stores null.
     */
    private List<GrowthRecord> levelList = new ArrayList<>();

    public List<GrowthRecord> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<GrowthRecord> levelList) {
        this.levelList = levelList;
    }
}
