/*
 * Wraps the list of HonorLevelInfo entries that describe the honor levels.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.mine.person.model.HonorLevelInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description:获取荣誉等级列表返回
 */
public class HonorLevelListResponse implements Serializable {

    /**
     * Starts empty, so iteration needs no null check unless a caller passes null to the setter.
     */
    private List<HonorLevelInfo> levelVoDescList = new ArrayList<>();

    public List<HonorLevelInfo> getLevelVoDescList() {
        return levelVoDescList;
    }

    public void setLevelVoDescList(List<HonorLevelInfo> levelVoDescList) {
        this.levelVoDescList = levelVoDescList;
    }
}
