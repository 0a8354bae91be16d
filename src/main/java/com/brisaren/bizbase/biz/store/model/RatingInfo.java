package com.brisaren.bizbase.biz.store.model;

import java.io.Serializable;

public class RatingInfo implements Serializable {
    private String id;
    private String lowName;
    private String name;
    private String praiseName;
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

    public void setId(String str) {
        this.id = str;
    }

    public void setLowName(String str) {
        this.lowName = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setPraiseName(String str) {
        this.praiseName = str;
    }

    public void setScore(String str) {
        this.score = str;
    }
}
