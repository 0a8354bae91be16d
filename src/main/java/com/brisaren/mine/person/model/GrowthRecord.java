/*
 * Serializable row for one growth entry: when it was gained, how, and the value earned, all kept
 * as strings. A showDivider flag is stored with them for display.
 */
package com.brisaren.mine.person.model;

import java.io.Serializable;

public class GrowthRecord implements Serializable {

    private String gainTime;
    private String growthMode;
    private String growthValue;
    /**
     * Defaults to false when unset. Its getter is named getShowDivider, not isShowDivider, so the
     * flag is read through a get-prefixed method.
     */
    private boolean showDivider;

    public String getGainTime() {
        return this.gainTime;
    }

    public String getGrowthMode() {
        return this.growthMode;
    }

    public String getGrowthValue() {
        return this.growthValue;
    }

    public boolean getShowDivider() {
        return this.showDivider;
    }

    public void setGainTime(String gainTime) {
        this.gainTime = gainTime;
    }

    public void setGrowthMode(String growthMode) {
        this.growthMode = growthMode;
    }

    public void setGrowthValue(String growthValue) {
        this.growthValue = growthValue;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
