package com.brisaren.store.model;

import java.io.Serializable;

/**
 * One choice of a filter list (area, sort type, comment identity or level): id and name as the server
 * sends them in areaList/sortTypeList, and whether it is the selected one.
 */
public class SelectConditionInfo implements Serializable {

    private int id;
    private String name;
    private boolean selected;

    public SelectConditionInfo() {
    }

    public SelectConditionInfo(int id, String name) {
        this(id, name, false);
    }

    public SelectConditionInfo(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
