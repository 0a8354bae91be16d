package com.brisaren.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain header bar (back, title, action) at R.id.base_header: the transparent header with only
 * its light layer shown.
 */
public class HeaderView extends TransparentHeaderView {

    public HeaderView(Context context) {
        super(context);
        init();
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getTransparentBg().setVisibility(GONE);
        getLightWhiteBg().setVisibility(VISIBLE);
    }
}
