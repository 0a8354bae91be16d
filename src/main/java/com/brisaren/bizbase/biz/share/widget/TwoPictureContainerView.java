/*
 * A LinearLayout that fills itself with the two-picture long-share layout as soon as any of its
 * three constructors runs.
 */
package com.brisaren.bizbase.biz.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brisaren.bizbase.R;

public class TwoPictureContainerView extends LinearLayout {


    public TwoPictureContainerView(Context context) {
        super(context);
        // With attachToRoot true, the inflated views are added as children of this container. Each
        // constructor makes the same call, so code and XML creation give the same result.
        LayoutInflater.from(context).inflate(R.layout.biz_long_share_two_picture_layout,this,true);
    }

    public TwoPictureContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.biz_long_share_two_picture_layout,this,true);
    }

    public TwoPictureContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.biz_long_share_two_picture_layout,this,true);
    }


}
