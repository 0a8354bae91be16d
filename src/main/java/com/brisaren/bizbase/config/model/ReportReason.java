/*
 * Plain report reason with a boxed integer id and a display name, taken from the cached
 * configuration.
 */
package com.brisaren.bizbase.config.model;

import java.io.Serializable;

public class ReportReason implements Serializable{

    /**
     * Boxed, so it may be null.
     */
    private Integer id;

    private String reasonName;

    public Integer getId() {
        return id;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }
}
