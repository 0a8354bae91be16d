/*
 * Plain news label with a boxed id and a display name, kept inside the cached configuration.
 */
package com.brisaren.bizbase.config.model;

import java.io.Serializable;

public class NewsLabel implements Serializable{

    /**
     * Boxed, so it is null when the id is absent.
     */
    private Long id;

    private String labelName;

    public Long getId(){
        return this.id;
    }

    public String getLabelName(){
        return this.labelName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

}
