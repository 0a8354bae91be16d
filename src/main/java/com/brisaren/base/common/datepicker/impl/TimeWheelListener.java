/*
 * Bridges wheel scroll events to the fragment. When any wheel stops, the fragment updates its
 * selection, and if no title was configured, the title shows the selection as yyyy-MM-dd HH:mm.
 * Scroll starts are ignored.
 */
package com.brisaren.base.common.datepicker.impl;

import com.brisaren.base.common.commonlib.spinnerwheel.AbstractWheel;
import com.brisaren.base.common.commonlib.spinnerwheel.OnWheelScrollListener;

import java.text.SimpleDateFormat;

class TimeWheelListener implements OnWheelScrollListener {
    final DatePickerFragment fragment;
    TimeWheelListener(DatePickerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onScrollingFinished(AbstractWheel wheel) {
        fragment.onWheelChanged(wheel);
        // Only a null title triggers this; an empty title set by the caller stays empty.
        if(fragment.config.getTitle() == null) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(fragment.currentDate.getTime());
            fragment.titleText.setText(time);
         }
    }
    @Override
    public void onScrollingStarted(AbstractWheel abstractWheel) {
    }
}
