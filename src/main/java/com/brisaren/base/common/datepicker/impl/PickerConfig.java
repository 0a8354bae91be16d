/*
 * Holder of a picker's settings, with no checks: current, start and end dates, title, number of
 * visible rows, and the ordered wheel fields. The Calendar objects and the list are stored and
 * returned as given, so changing them outside changes the config.
 */
package com.brisaren.base.common.datepicker.impl;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * What a picker shows: the dates, title, visible rows and wheels.
 */
public class PickerConfig {
    private Calendar currentDate;
    private Calendar startDate;
    private Calendar endDate;
    private String title;
    /**
     * 0 until set; no default row count is applied here.
     */
    private int visibleItems;
    /**
     * Starts empty; setTimeFields replaces it with the caller's list, which may be null.
     */
    private ArrayList<TimeField> timeFields = new ArrayList<>();

    public Calendar getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Calendar currentDate) {
        this.currentDate = currentDate;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
    }

    public ArrayList<TimeField> getTimeFields() {
        return timeFields;
    }

    public void setTimeFields(ArrayList<TimeField> timeFields) {
        this.timeFields = timeFields;
    }
}
