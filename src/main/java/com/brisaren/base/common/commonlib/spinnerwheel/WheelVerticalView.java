/*
 * Concrete wheel whose scroller is a VerticalScroller. The one- and two-argument constructors
 * chain to the three-argument one with a null attribute set and style 0, so the wheel can be made
 * in code or from a layout.
 */
package com.brisaren.base.common.commonlib.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The vertical wheel: turned by dragging up and down.
 */
public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected WheelScroller createScroller(WheelScroller.ScrollListener listener) {
        return new VerticalScroller(getContext(), listener);
    }
}
