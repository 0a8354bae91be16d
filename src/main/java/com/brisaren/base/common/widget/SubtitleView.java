/*
 * Builds a horizontal subtitle row from XML attributes. The row holds an optional left image, a
 * center text that takes the leftover width, an optional button and an optional right image. The
 * children are added in that order, so they appear left to right. The constructor copies every
 * attribute into locals, recycles the TypedArray, then calls the public setters. Each of those
 * setters creates a fresh child, stores it in a field and adds it with params from
 * createLayoutParams. Most of the remaining methods restyle or hook those stored children and
 * return without effect when the matching child was never created.
 */
package com.brisaren.base.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.brisaren.base.R;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.core.framework.util.device.DimensionUtils;

public class SubtitleView extends LinearLayout {

    /**
     * Created by setCenterText, which the constructor always calls before setScroll, so setScroll
     * can use it there without a null check.
     */
    private TextView centerTextView;
    /**
     * Stays null when the matching image attribute is absent or 0, because setLeftImage and
     * setRightImage return before creating a view.
     */
    private ImageView leftImageView, rightImageView;
    /**
     * Exists only when a nonzero button background was given, which is why every button method
     * checks for null first.
     */
    private TextView buttonView;

    public SubtitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // obtainAttributes applies no theme or style, so these attributes only take effect when
        // set directly on the view tag.
        TypedArray array = getResources().obtainAttributes(attrs, R.styleable.SubtitleView);
        int color = array.getColor(R.styleable.SubtitleView_fontColor, getResources().getColor(R.color.base_60606c));

        // The fallback is 15.0 run through DimensionUtils.toPixels; whichever value results is
        // later applied with COMPLEX_UNIT_PX.
        float size = array.getDimension(R.styleable.SubtitleView_fontSize, DimensionUtils.toPixels(getContext(), 15.0F));

        // A resource id of 0 means no image, and the matching setter then skips creating the view.
        int leftImage = array.getResourceId(R.styleable.SubtitleView_leftImage, 0);
        int rightImage = array.getResourceId(R.styleable.SubtitleView_rightImage, 0);
        String centerText = array.getString(R.styleable.SubtitleView_centerText);
        boolean isScroll = array.getBoolean(R.styleable.SubtitleView_isScroll, false);


        // Dimensions default to 0. A 0 width or height later becomes WRAP_CONTENT in
        // createLayoutParams, while 0 margins stay 0.
        float centerTextLeftMargin = array.getDimension(R.styleable.SubtitleView_centerText_left, 0);
        float centerTextRightMargin = array.getDimension(R.styleable.SubtitleView_centerText_right, 0);


        float rightImageWidth = array.getDimension(R.styleable.SubtitleView_rightImage_width, 0);
        float rightImageHeight = array.getDimension(R.styleable.SubtitleView_rightImage_hight, 0);
        float rightImageMarginLeft = array.getDimension(R.styleable.SubtitleView_rightImage_left, 0);
        float rightImageMarginRight = array.getDimension(R.styleable.SubtitleView_rightImage_right, 0);


        float leftImageWidth = array.getDimension(R.styleable.SubtitleView_leftImage_width, 0);
        float leftImageHeight = array.getDimension(R.styleable.SubtitleView_leftImage_hight, 0);
        float leftImageMarginLeft = array.getDimension(R.styleable.SubtitleView_leftImage_left, 0);
        float leftImageMarginRight = array.getDimension(R.styleable.SubtitleView_leftImage_right, 0);

        // A background of 0 means no button is built at all, so the button width, height and
        // margins read below are then ignored.
        int btnBack = array.getResourceId(R.styleable.SubtitleView_button_background, 0);
        float buttonWidth = array.getDimension(R.styleable.SubtitleView_button_width, 0);
        float buttonHight = array.getDimension(R.styleable.SubtitleView_button_hight, 0);
        float buttonMarginLeft = array.getDimension(R.styleable.SubtitleView_button_left, 0);
        float buttonMarginRight = array.getDimension(R.styleable.SubtitleView_button_right, 0);
        // Recycled only after every value has been copied into locals, because the array must not
        // be read after recycling.
        array.recycle();

        // The call order sets the child order in the row: left image, center text, button, right
        // image. setScroll must follow setCenterText because it dereferences centerTextView.
        setLeftImage(leftImage, leftImageWidth, leftImageHeight, leftImageMarginLeft, leftImageMarginRight);
        setCenterText(centerTextLeftMargin, centerTextRightMargin, color, size, centerText);
        setScroll(isScroll);
        setButton(btnBack, buttonWidth, buttonHight, buttonMarginLeft, buttonMarginRight);
        setRightImage(rightImage, rightImageWidth, rightImageHeight, rightImageMarginLeft, rightImageMarginRight);
    }

    /**
     * Only passes through to LinearLayout. No attributes are read and no children are added, so
     * the child fields stay null until the public set methods build them.
     */
    public SubtitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The color resource is resolved on each call, and a resId of 0 is treated as no change.
     */
    private void setButtonTextColor(@ColorRes int resId) {
        if (this.buttonView == null || resId == 0) {
            return;
        }
        this.buttonView.setTextColor(getResources().getColor(resId));
    }

    private void setButtonTextSize(@DimenRes int resId) {
        if (this.buttonView == null || resId == 0) {
            return;
        }
        // getDimension already yields pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        this.buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(resId));
    }


    /**
     * Each call creates a new TextView and appends it. A second call after construction therefore
     * adds another center text at the end of the row, and the field then points only to the newest
     * one.
     */
    public void setCenterText(float textLeft, float textRight, int color, float textSize, String text) {
        centerTextView = new TextView(getContext());
        centerTextView.setTextColor(color);
        LogUtils.logMessage("SubtitleView textSize="+textSize);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        centerTextView.setText(text);
        // Width 0 becomes WRAP_CONTENT, and weight 1 then gives this view the row's remaining
        // width after the other children. The margins are truncated by the cast, so 7.9 becomes 7.
        LayoutParams params = createLayoutParams(0, 0, (int) textLeft, (int) textRight);
        params.weight = 1;
        addView(centerTextView, params);
    }

    /**
     * A resId of 0 returns early and leaves leftImageView null. The image is set as the
     * background, so it stretches to the view's bounds.
     */
    public void setLeftImage(int resId, float width, float height, float marginLeft, float marginRight) {
        if (resId == 0) {
            return;
        }

        leftImageView = new ImageView(getContext());
        leftImageView.setBackgroundResource(resId);
        LayoutParams params = createLayoutParams((int) width, (int) height, (int) marginLeft, (int) marginRight);
        addView(leftImageView, params);
    }

    public void setRightImage(int resId, float width, float height, float marginLeft, float marginRight) {
        if (resId == 0) {
            return;
        }

        rightImageView = new ImageView(getContext());
        rightImageView.setBackgroundResource(resId);
        LayoutParams params = createLayoutParams((int) width, (int) height, (int) marginLeft, (int) marginRight);
        addView(rightImageView, params);
    }

    /**
     * Returns null when no button was built.
     */
    public TextView getButton() {
        if (buttonView != null) {
            return buttonView;
        }

        return null;
    }

    public void setButtnVisibility(int visibility) {
        if (this.buttonView == null) {
            return;
        }

        this.buttonView.setVisibility(visibility);
    }

    public void setButtonText(String text) {
        // Null or empty text is ignored, so this method cannot clear the button label.
        if (buttonView == null || TextUtils.isEmpty(text)) {
            return;
        }
        buttonView.setText(text);
    }

    public void setOnRightImageClick(@Nullable OnClickListener listener) {
        if (this.rightImageView != null) {
            this.rightImageView.setOnClickListener(listener);
        }
    }

    public void setRightImageVisibility(int visibility) {
        if (rightImageView != null) {
            rightImageView.setVisibility(visibility);
        }
    }

    /**
     * Passing false leaves the view as it is; it does not undo an earlier marquee setup.
     */
    public void setScroll(boolean isScroll) {
        if (isScroll) {
            //字幕移动
            centerTextView.setSingleLine();
            centerTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            centerTextView.setFocusable(true);
            // A repeat limit of -1 makes the marquee loop without end. setSelected(true) lets the
            // marquee run without the view holding focus.
            centerTextView.setMarqueeRepeatLimit(-1);
            centerTextView.setFocusableInTouchMode(true);
            centerTextView.setSelected(true);
        }
    }

    public void setTextViewColor(@ColorRes int resId) {
        if (this.centerTextView == null || resId == 0) {
            return;
        }

        this.centerTextView.setTextColor(getResources().getColor(resId));
    }

    public  void setTextViewSize(@DimenRes int resId) {
        if (this.centerTextView == null || resId == 0) {
            return;
        }

        this.centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(resId));
    }

    public void setTextViewText(String text) {
        // Null or empty text is ignored, so the center text cannot be cleared through this method.
        if (centerTextView == null || TextUtils.isEmpty(text)) {
            return;
        }
        centerTextView.setText(text);
    }


    /**
     * A width or height of 0 means WRAP_CONTENT, so an exact size of 0 cannot be requested. Only
     * horizontal margins are set, and each child is centered vertically in the row.
     */
    private LayoutParams createLayoutParams(int width, int height, int marginLeft, int marginRight) {
        if (width == 0) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (height == 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        LayoutParams params = new LayoutParams(width, height);
        params.setMargins(marginLeft, 0, marginRight, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    public void setButton(int background, float buttonWidth, float buttonHight, float marginLeft, float marginRight) {
        if (background == 0) {
            return;
        }

        this.buttonView = new TextView(getContext());
        this.buttonView.setBackgroundResource(background);
        // This only centers the label vertically; horizontally it stays at the start of the
        // button.
        this.buttonView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = createLayoutParams((int) buttonWidth, (int) buttonHight, (int) marginLeft, (int) marginRight);
        addView(this.buttonView, params);
    }
}
