/*
 * Handles the cancel path of a shown picker: it first removes the picker's fragment, then tells
 * the caller's listener that the selection was cancelled.
 */
package com.brisaren.base.common.datepicker.impl;

import com.brisaren.base.common.datepicker.OnDateSelectedListener;

class CancelCallback implements DatePickerFragment.DismissCallback {
    final OnDateSelectedListener listener;
    final CustomDatePickerImpl picker;
    CancelCallback(CustomDatePickerImpl picker, OnDateSelectedListener listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void onDismissed() {
        picker.dismiss();
        listener.onCancel();
    }

}
