/*
 * Rating row with a label, two star bars and a score text. setRating parses the score string and
 * shows either the low-score bar or the high-score bar, split at a fixed threshold of 4.0. An
 * empty score shows a no-rating message in a muted colour, with the low bar visible. The label
 * comes from the left_text XML attribute or from setLeftText.
 */
package com.brisaren.bizbase.biz.store.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brisaren.base.device.NumberUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.R;

import per.wsj.library.AndRatingBar;

public class StoreRatingWidget extends LinearLayout {
    private Context context;
    /**
     * Set to 4.0 by the three-argument constructor, which the other two constructors reach through
     * this(...).
     */
    private final float threshold;
    private TextView leftTextView;
    private AndRatingBar goodRatingBar;
    private AndRatingBar badRatingBar;
    private TextView ratingTextView;

    public StoreRatingWidget(Context context) {
        this(context, null);
    }

    private void initViews(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.biz_store_rating_widget_layout, this, true);
        this.leftTextView = (TextView) layout.findViewById(R.id.left_text_tv);
        // Without attributes, the label keeps whatever the layout provides until setLeftText is
        // called.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.biz_rating_widget_attr);
            this.leftTextView.setText(typedArray.getString(R.styleable.biz_rating_widget_attr_left_text));
            typedArray.recycle();
        }
        this.goodRatingBar = (AndRatingBar) layout.findViewById(R.id.good_rating_bar);
        this.badRatingBar = (AndRatingBar) layout.findViewById(R.id.bad_rating_bar);
        this.ratingTextView = (TextView) layout.findViewById(R.id.rating_tv);
    }

    public void setLeftText(CharSequence text) {
        this.leftTextView.setText(text);
    }

    public void setRating(String rating) {
        // Parsed before the empty check, so the empty branch also puts whatever
        // NumberUtils.parseFloat returns onto the low bar.
        float tempRating = NumberUtils.parseFloat(rating);
        if (StringUtils.isEmpty(rating)) {
            this.ratingTextView.setText(this.context.getResources().getString(R.string.store_no_comment_rating));
            this.ratingTextView.setTextColor(this.context.getResources().getColor(R.color.color_666666));
            this.goodRatingBar.setVisibility(View.GONE);
            this.badRatingBar.setVisibility(View.VISIBLE);
            this.badRatingBar.setRating(tempRating);
        } else if (Float.compare(tempRating, this.threshold) == -1) {
            this.goodRatingBar.setVisibility(View.GONE);
            this.badRatingBar.setVisibility(View.VISIBLE);
            this.badRatingBar.setRating(tempRating);
            // Both non-empty branches show the original string rather than the parsed number, so
            // "4.50" keeps its trailing zero.
            this.ratingTextView.setText(rating);
            this.ratingTextView.setTextColor(this.context.getResources().getColor(R.color.color_eb1613));
        } else {
            // Every branch shows exactly one of the two bars and hides the other.
            this.badRatingBar.setVisibility(View.GONE);
            this.goodRatingBar.setVisibility(View.VISIBLE);
            this.goodRatingBar.setRating(tempRating);
            this.ratingTextView.setText(rating);
            this.ratingTextView.setTextColor(this.context.getResources().getColor(R.color.color_eb1613));
        }
    }

    public StoreRatingWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreRatingWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before initViews. Because the field is final, only this constructor sets it.
        this.threshold = 4.0f;
        initViews(context, attrs, defStyleAttr);
    }
}
