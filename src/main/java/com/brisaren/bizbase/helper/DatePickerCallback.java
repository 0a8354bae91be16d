/*
 * Date picker listener that writes the chosen date, formatted by DateUtils.formatDate, into the
 * target TextView and closes the picker; cancelling leaves the text unchanged.
 */
package com.brisaren.bizbase.helper;

import android.widget.TextView;

import com.brisaren.base.common.datepicker.CustomDatePicker;
import com.brisaren.base.common.datepicker.OnDateSelectedListener;
import com.brisaren.base.utils.DateUtils;

import java.util.Calendar;

class DatePickerCallback implements OnDateSelectedListener {
    final TextView dateView;

    DatePickerCallback(TextView dateView) {
        this.dateView = dateView;
    }
    // 日期选择器回调
    @Override
    public void onDateSelected(Calendar dateSelected, CustomDatePicker datePicker) {
        // DatePickerHelper reads this text back as yyyy-MM-dd, so the two formats must agree.
        String checkedData = DateUtils.formatDate(dateSelected.getTimeInMillis());
        dateView.setText(checkedData);
        datePicker.dismiss();
    }
    @Override
    public void onCancel() {

    }
}
