/*
 * Connects the cancel button to the fragment's dismiss callback, which for pickers shown through
 * showIn is a CancelCallback.
 */
package com.brisaren.base.common.datepicker.impl;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final DatePickerFragment fragment;
    CancelClickListener(DatePickerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.dismissCallback.onDismissed();
    }
}
