/*
 * Serializable pair of a display name and a numeric filter type, with plain accessors.
 */
package com.brisaren.mine.message.model;

import java.io.Serializable;

public class FilterModel implements Serializable {
    private String filterName;
    /**
     * Boxed Integer, so it reads null until set.
     */
    private Integer filterType;

    public String getFilterName() {
        return filterName;
    }

    public Integer getFilterType() {
        return filterType;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }
}
