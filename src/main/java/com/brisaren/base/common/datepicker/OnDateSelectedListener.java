/*
 * Receives the picker's outcome: the chosen date together with the picker on completion, or a
 * cancel notice.
 */
package com.brisaren.base.common.datepicker;

import java.util.Calendar;

public interface OnDateSelectedListener {
    void onDateSelected( Calendar calendar,  CustomDatePicker picker);
    void onCancel();
}
