/*
 * Opens a year-month-day picker bound to a TextView. The range runs from about 109 years back to
 * 400 days ahead, and the initial date is read from the view's text. DatePickerCallback writes the
 * selection back into the same view.
 */
package com.brisaren.bizbase.helper;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brisaren.base.common.datepicker.CustomDatePicker;
import com.brisaren.base.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择工具类
 */
public class DatePickerHelper {

    public static void showDatePicker(int layoutType, FragmentManager fragmentManager, TextView dateView) {

        CustomDatePicker datePicker = CustomDatePicker.with(fragmentManager);
        datePicker.setTitle("");

        //Start
        Calendar startDate = Calendar.getInstance();
        // 40000 days is roughly 109.5 years before today.
        startDate.add(Calendar.DAY_OF_MONTH, -40000);
        //end
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_MONTH, 400);

        datePicker.setStartDate(startDate);
        datePicker.setEndDate(endDate);
        // current
        Calendar currentDate = Calendar.getInstance();
        // Empty text starts the picker at today; otherwise the text must parse with the pattern
        // yyyy-MM-dd.
        if (!TextUtils.isEmpty(dateView.getText().toString())) {
            Date date = DateUtils.parseCalendar(dateView.getText().toString(), "yyyy-MM-dd").getTime();
            currentDate.setTime(date);
        }
        datePicker.setCurrentDate(currentDate);

        //timeField
        datePicker.addTimeField(CustomDatePicker.TimeType.YEAR, new SimpleDateFormat("yyyy年", Locale.getDefault()), 1);
        datePicker.addTimeField(CustomDatePicker.TimeType.MONTH, new SimpleDateFormat("MM月", Locale.getDefault()), 1);
        datePicker.addTimeField(CustomDatePicker.TimeType.DAY, new SimpleDateFormat("dd日", Locale.getDefault()), 1);

        // layoutType is passed straight to showIn; this helper does not interpret it.
        datePicker.showIn(layoutType, new DatePickerCallback(dateView));
    }
}
