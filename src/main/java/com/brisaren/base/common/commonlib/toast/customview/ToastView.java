/*
 * A compound toast body, inflated from a layout into this LinearLayout, that holds a text view and
 * an icon. Callers set the message with setText, show or hide the icon, and choose the icon with
 * setImageType. For the loading case setImageType also starts a continuous linear rotation; for
 * the other cases it clears the rotation. Both constructors run the same inflation.
 */
package com.brisaren.base.common.commonlib.toast.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaren.base.R;
import com.brisaren.base.common.commonlib.application.BaseApplication;

public class ToastView extends LinearLayout {
    TextView textView;
    ImageView imageView;

    public ToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout's views directly to it, so the
        // lookups below search this view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.sdk_commonlib_toast_layout, this);
        textView =  inflate.findViewById(R.id.TextViewInfo);
        imageView = (ImageView) inflate.findViewById(R.id.toastimg);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /**
     * The icon is hidden with GONE rather than INVISIBLE, so it takes no space while off.
     */
    public void setImageIsVisable(boolean show) {
        if (show) {
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    public void setImageType(int type) {
        // Type 3 shows the loading icon and spins it, type 1 shows success and type 2 shows error.
        // Any other value leaves the icon and its animation as they were.
        if (type == 3) {
            imageView.setImageResource(R.drawable.sdk_commonlib_toast_loading);
            // The animation is loaded with the application instance from BaseApplication rather
            // than with this view's context.
            Animation rotate = AnimationUtils.loadAnimation(BaseApplication.getInstance(), R.anim.sdk_commonlib_rotate_anim_loading);
            LinearInterpolator lin = new LinearInterpolator();
            // A linear interpolator keeps the rotation speed constant, with no easing at each
            // turn.
            rotate.setInterpolator(lin);
            imageView.setAnimation(rotate);
            imageView.startAnimation(rotate);
        }else if(type == 1){
            // Clearing first stops any spin left over from an earlier loading state.
            imageView.clearAnimation();
            imageView.setImageResource(R.drawable.sdk_commonlib_toast_success);
        }else if (type == 2){
            imageView.clearAnimation();
            imageView.setImageResource(R.drawable.sdk_commonlib_toast_error);
        }
    }


    public ToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }
}
