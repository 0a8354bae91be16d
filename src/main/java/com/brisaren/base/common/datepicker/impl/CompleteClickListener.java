/*
 * Sends the fragment's current date and its picker to the listener when the complete button is
 * tapped. The Calendar passed is the fragment's own instance, and the picker is not dismissed
 * here.
 */
package com.brisaren.base.common.datepicker.impl;

import android.view.View;

class CompleteClickListener implements View.OnClickListener{
    final DatePickerFragment fragment;
    CompleteClickListener(DatePickerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.listener.onDateSelected(fragment.currentDate, fragment.picker);
    }
}
