/*
 * ScrollView whose height is capped at half the display height when its context is an Activity.
 */
package com.brisaren.base.common.commonlib.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
    private Context context;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    public MaxHeightScrollView(Context context) {
        super(context);
        setContext(context);
    }

    private void setContext(final Context context) {
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // 设置最大高度为屏幕高度的一半
            Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // AT_MOST lets the content be shorter than the cap. For example, a display 1920 pixels
            // high gives a cap of 960. The cap replaces the parent's height spec entirely.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dm.heightPixels / 2, MeasureSpec.AT_MOST);
        }catch (Exception e) {
            // 当前context不为activity
            e.printStackTrace();
        }
        // If the cast to Activity failed, the stack trace was printed and heightMeasureSpec still
        // holds the parent's original value, so no cap applies.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
