package com.brisaren.bizbase.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.brisaren.base.common.datepicker.adapter.TextWheelAdapter;

/**
 * Wheel adapter whose labels are kept to one line and ellipsized at the end.
 * Used by {@link com.brisaren.bizbase.dialogs.GenericWheelPicker}.
 */

class EllipsisWheelAdapter extends TextWheelAdapter {
    final GenericWheelPicker owner;

    EllipsisWheelAdapter(GenericWheelPicker genericWheelPicker, Context context) {
        super(context);
        owner = genericWheelPicker;
    }

    /**
     * Keeps each label to a single line and cuts it with a trailing ellipsis, so long texts don't
     * wrap.
     */
    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setMaxLines(1);
    }
}
