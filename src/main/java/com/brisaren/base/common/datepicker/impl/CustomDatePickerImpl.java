/*
 * Collects picker settings. On showIn it packs them into a PickerConfig and adds a new
 * DatePickerFragment under a fixed tag, removing any fragment already under that tag in the same
 * transaction; dismiss removes whatever fragment carries the tag. Both commit while allowing state
 * loss, so they still run after the host's state was saved, though the change may then not survive
 * a restore.
 */
package com.brisaren.base.common.datepicker.impl;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brisaren.base.R;
import com.brisaren.base.common.datepicker.CustomDatePicker;
import com.brisaren.base.common.datepicker.OnDateSelectedListener;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class CustomDatePickerImpl extends CustomDatePicker {
    private String FRAGMENT_TAG = "custom_date_picker_tag";

    private Calendar currentDate;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Every picker shows five rows per wheel, and no setter changes this.
     */
    private int visibleItems = 5;
    private String title;
    // 时间拖轮
    private ArrayList<TimeField> timeFields = new ArrayList<>();

    public CustomDatePickerImpl ()
    {

    }
    @Override
    public CustomDatePicker setCurrentDate(Calendar currentDate) {
        this.currentDate = currentDate;
        return this;
    }

    @Override
    public CustomDatePicker setStartDate(Calendar startDate) {
        this.startDate = startDate;
        return this;
    }

    @Override
    public CustomDatePicker setEndDate(Calendar endDate) {
        this.endDate = endDate;
        return this;
    }

    @Override
    public CustomDatePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public CustomDatePicker addTimeField(TimeType timeType, DateFormat format, int step) {
        TimeField field = new TimeField();
        field.setType(timeType);
        field.setFormat(format);
        field.setStep(step);
        timeFields.add(field);
        return this;
    }

    @Override
    public void showIn(int parentViewId, OnDateSelectedListener listener) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The enter and exit animations apply to the add and the remove in this transaction.
        ft.setCustomAnimations(R.anim.sdk_datepicker_bottom_in, R.anim.sdk_datepicker_bottom_out);
        // 移除上个DatePickerFragment
        Fragment prev = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        PickerConfig config = buildConfig();
        // The fragment gets the listener twice: directly, for completion, and wrapped in a
        // CancelCallback, which dismisses and then reports the cancel.
        DatePickerFragment fragment = new DatePickerFragment(config, listener, new CancelCallback(this, listener), this);
        ft.add(parentViewId, fragment, FRAGMENT_TAG);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 移除上个DatePickerFragment
        Fragment prev = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (prev != null) {
            // The transaction is committed only when a fragment was found.
            ft.remove(prev);
            ft.commitAllowingStateLoss();
        }
    }

    private PickerConfig buildConfig() {
        PickerConfig config = new PickerConfig();
        // When no current date was set, the config keeps its own default, and the fragment falls
        // back to the present time if that default is null.
        if (currentDate != null) {
            config.setCurrentDate(currentDate);
        }
        config.setTimeFields(timeFields);
        config.setStartDate(startDate);
        config.setEndDate(endDate);
        config.setTitle(title);
        config.setVisibleItems(visibleItems);
        return config;
    }

}
