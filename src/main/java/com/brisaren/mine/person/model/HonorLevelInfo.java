/*
 * Serializable pair of a level and the growth value tied to it. Both are kept as strings, so
 * neither is parsed or range-checked here.
 */
package com.brisaren.mine.person.model;

import java.io.Serializable;

public class HonorLevelInfo implements Serializable {

    private String growthValue;
    private String level;

    public String getGrowthValue() {
        return this.growthValue;
    }

    public String getLevel() {
        return this.level;
    }

    public void setGrowthValue(String growthValue) {
        this.growthValue = growthValue;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
