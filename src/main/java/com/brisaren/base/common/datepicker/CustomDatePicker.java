/*
 * Entry point of a builder-style date picker. with stores the FragmentManager in a static field
 * and returns the implementation; the setters and addTimeField configure it, and showIn puts the
 * picker into a container view. Because the manager is static, every instance uses the one passed
 * to the latest with call.
 */
package com.brisaren.base.common.datepicker;

import androidx.fragment.app.FragmentManager;

import com.brisaren.base.common.datepicker.impl.CustomDatePickerImpl;

import java.text.DateFormat;
import java.util.Calendar;

public abstract class CustomDatePicker {
    public static CustomDatePicker with(FragmentManager fragmentManager) {
        CustomDatePicker.fragmentManager = fragmentManager;
        return new CustomDatePickerImpl();
    }
    public enum TimeType {
        YEAR, MONTH, DAY, HOUR, MINUTE, CUSTOM
    }

    protected static FragmentManager fragmentManager;

    public abstract CustomDatePicker setCurrentDate(Calendar currentDate);

    public abstract CustomDatePicker setStartDate(Calendar startDate);

    public abstract CustomDatePicker setEndDate(Calendar endDate);

    public abstract CustomDatePicker setTitle(String title);

    /**
     * Each call adds one wheel, and wheels appear in the order of the calls.
     */
    public abstract CustomDatePicker addTimeField(TimeType type, DateFormat format, int step);

    public abstract void showIn(int parentViewId, OnDateSelectedListener listener);

    public abstract void dismiss();
}
