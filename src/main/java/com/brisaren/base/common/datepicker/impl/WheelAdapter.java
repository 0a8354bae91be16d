package com.brisaren.base.common.datepicker.impl;

import android.content.Context;

import com.brisaren.base.common.datepicker.adapter.TextWheelAdapter;

/**
 * Wheel adapter over {@link WheelItem}s (given to setItems as a raw list), showing their labels.
 */
public class WheelAdapter extends TextWheelAdapter {

    public WheelAdapter(Context context) {
        super(context);
    }
}
