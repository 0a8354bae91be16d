/*
 * Holds honor-level details: the numeric level, the growth value, a title, a list of description
 * lines and the next level.
 */
package com.brisaren.mine.person.mapi;

import java.io.Serializable;
import java.util.List;

/**
 * description:荣誉等级详情返回
 */
public class HonorLevelDetailResponse implements Serializable {

    /**
     * level is a primitive int and reads 0 when the response does not set it. growthValue and
     * nextLevel are strings, so they must be parsed before any arithmetic.
     */
    private int level;
    private String growthValue;
    private String honorTitle;
    /**
     * Unlike the list fields in GrowthRecordsResponse and HonorLevelListResponse, this list has no
     * empty default and stays null until set.
     */
    private List<String> levelDescList;
    private String nextLevel;

    public String getGrowthValue() {
        return growthValue;
    }

    public String getHonorTitle() {
        return honorTitle;
    }

    public int getLevel() {
        return level;
    }

    public List<String> getLevelDescList() {
        return levelDescList;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setGrowthValue(String growthValue) {
        this.growthValue = growthValue;
    }

    public void setHonorTitle(String honorTitle) {
        this.honorTitle = honorTitle;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelDescList(List<String> levelDescList) {
        this.levelDescList = levelDescList;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }
}
