/*
 * Settings for one picker wheel: the time type it shows, the DateFormat for its labels, the step
 * between values, and an items provider.
 */
package com.brisaren.base.common.datepicker.impl;

import com.brisaren.base.common.datepicker.CustomDatePicker;
import com.brisaren.base.common.datepicker.CustomItemsProvider;

import java.text.DateFormat;

/**
 * One wheel of the picker: its field, label format, step, and for CUSTOM its items.
 */
public class TimeField {
    private CustomDatePicker.TimeType type;
    /**
     * DateFormat keeps internal state while formatting, so one instance should not be used by
     * several threads at once.
     */
    private DateFormat format;
    /**
     * Step between neighbouring values, 1 unless set; no range check is made here.
     */
    private int step = 1;
    private CustomItemsProvider itemsProvider;

    public CustomDatePicker.TimeType getType() {
        return type;
    }

    public void setType(CustomDatePicker.TimeType type) {
        this.type = type;
    }

    public DateFormat getFormat() {
        return format;
    }

    public void setFormat(DateFormat format) {
        this.format = format;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public CustomItemsProvider getItemsProvider() {
        return itemsProvider;
    }

    public void setItemsProvider(CustomItemsProvider itemsProvider) {
        this.itemsProvider = itemsProvider;
    }
}
