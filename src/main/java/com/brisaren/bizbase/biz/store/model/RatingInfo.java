/*
 * Serializable bean for a rating entry: an id, a name, a score and the lowName and praiseName
 * labels, all kept as strings with plain accessors.
 */
package com.brisaren.bizbase.biz.store.model;

import java.io.Serializable;

public class RatingInfo implements Serializable {
    private String id;
    private String lowName;
    private String name;
    private String praiseName;
    /**
     * Kept as text; any parsing into a number is left to the callers.
     */
    private String score;

    public String getId() {
        return this.id;
    }

    public String getLowName() {
        return this.lowName;
    }

    public String getName() {
        return this.name;
    }

    public String getPraiseName() {
        return this.praiseName;
    }

    public String getScore() {
        return this.score;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLowName(String lowName) {
        this.lowName = lowName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPraiseName(String praiseName) {
        this.praiseName = praiseName;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
