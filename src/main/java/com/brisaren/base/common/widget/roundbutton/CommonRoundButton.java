/*
 * Draws a rounded rectangle filled with a background colour and an optional outline, with one line
 * of text centred inside it. The constructor reads styled attributes with fallback resources, and
 * updatePaints copies the fields into the three paints. onMeasure sizes the view and fixes the
 * corner radius, and onDraw reads both. Setters change a field and then call refresh when only the
 * look changes, or requestLayout when the wrap_content size may change.
 */
package com.brisaren.base.common.widget.roundbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brisaren.base.R;

public class CommonRoundButton extends View {
    /**
     * Fill colour used by fillPaint; setBackgroundColor below writes here instead of to the View
     * background.
     */
    private int backgroundColor;
    /**
     * Extra space on each side, in pixels, added only when the width or height is wrap_content;
     * separate from the View's own padding.
     */
    private int paddingX = 0;
    private int paddingY = 0;
    /**
     * Never below the 1px dimension resource, because both the constructor and setStrokeWidth
     * clamp it.
     */
    private int strokeWidth;
    private int strokeColor;
    private boolean showStroke;
    /**
     * Stays -1 when the radius attribute is absent, which makes computeCornerRadius use its
     * default.
     */
    private float radiusAttr;
    /**
     * Set in onMeasure and read by onDraw, so it is valid only after the first measure pass.
     */
    private float cornerRadius;
    /**
     * Draws the text thicker by stroking the glyphs with width 1 as well as filling them.
     */
    private boolean boldStyle;
    private String text;
    private int textColor;
    private int textSize;

    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Own copies of the size chosen in onMeasure, which onDraw uses for its rectangles.
     */
    private int measuredWidth;
    private int measuredHeight;


    public CommonRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attribute array is recycled once every value has been read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonRoundButton);

        strokeWidth = array.getDimensionPixelSize(R.styleable.CommonRoundButton_roundBtn_strokeWidth,
                getMinimumStrokeWidth());
        if (strokeWidth < getMinimumStrokeWidth()) {
            strokeWidth = getMinimumStrokeWidth();
        }
        strokeColor = array.getColor(R.styleable.CommonRoundButton_roundBtn_strokeColor,
                getResources().getColor(R.color.color_999999));

        backgroundColor = array.getColor(R.styleable.CommonRoundButton_roundBtn_BackgroundColor,
                getResources().getColor(R.color.color_ffc75d));
        showStroke = array.getBoolean(R.styleable.CommonRoundButton_roundBtn_isShowStroke, false);
        // -1 as the default marks an absent radius attribute.
        radiusAttr = array.getDimension(R.styleable.CommonRoundButton_roundBtn_radius, -1);

        this.text = array.getString(R.styleable.CommonRoundButton_roundBtn_text);
        // An absent text attribute becomes "", so getTextBounds and drawText always receive a
        // non-null string.
        if (TextUtils.isEmpty(this.text)) {
            this.text = "";
        }
        this.textColor = array.getColor(R.styleable.CommonRoundButton_roundBtn_textColor,
                getResources().getColor(R.color.color_333333));
        this.textSize = array.getDimensionPixelSize(R.styleable.CommonRoundButton_roundBtn_textSize,
                getResources().getDimensionPixelSize(R.dimen.dd_dimen_32px));
        boldStyle = array.getBoolean(R.styleable.CommonRoundButton_roundBtn_isBoldStyle, false);

        paddingX = array.getDimensionPixelSize(R.styleable.CommonRoundButton_roundBtn_paddingX, 0);
        paddingY = array.getDimensionPixelSize(R.styleable.CommonRoundButton_roundBtn_paddingY, 0);

        array.recycle();

        // textPaint must carry the text size before the first measure, because the wrap_content
        // sizes are read from it.
        updatePaints();
    }

    /**
     * With the stroke shown, the fill uses FILL and the outline is drawn separately. With it
     * hidden, the stroke paint becomes transparent and the fill switches to FILL_AND_STROKE.
     */
    private void updatePaints() {
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        if (boldStyle) {
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setStrokeWidth(1);
        }

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        if (showStroke) {
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(strokeColor);

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(backgroundColor);
        } else {
            strokePaint.setStrokeWidth(0);
            // A paint width of 0 would still draw a hairline, so the colour is made transparent as
            // well.
            strokePaint.setColor(Color.TRANSPARENT);

            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            fillPaint.setColor(backgroundColor);
        }
    }

    /**
     * Reapplies the paint settings and redraws without remeasuring, so it only suits changes that
     * leave the size unchanged.
     */
    private void refresh() {
        updatePaints();
        invalidate();
    }

    private int getMinimumStrokeWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_1px);
    }

    /**
     * Returns the radius attribute when one was given, otherwise the 8px dimension resource.
     */
    private float computeCornerRadius(int height) {
        if (radiusAttr == -1) {
            return getResources().getDimension(R.dimen.dd_dimen_8px);
        } else {
            return radiusAttr;
        }
    }

    /**
     * Spans the font's full extent from top to bottom, so the height does not depend on which
     * characters the text contains.
     */
    private int getWrapContentHeight() {
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        return fm.bottom - fm.top;
    }

    /**
     * Uses the tight bounds of the actual glyphs, so empty text gives a width of 0.
     */
    private int getWrapContentWidth() {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.right - rect.left;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rectF;
        // The inset path is taken only if the inner area is still at least strokeWidth in each
        // direction. For example, with a stroke of 2 a width of 5 leaves 1 and falls back to a
        // plain fill, while a width of 6 leaves 2 and takes the inset path.
        if (showStroke && strokeWidth > 0 && (measuredWidth - strokeWidth * 2) >= strokeWidth && (measuredHeight - strokeWidth * 2) >= strokeWidth) {
            // Inset by strokeWidth on every side, so a stroke centred on the edge stays inside the
            // view.
            rectF = new RectF(strokeWidth, strokeWidth, measuredWidth - strokeWidth, measuredHeight - strokeWidth);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint);

            // Same bounds as the fill, so the outline is drawn over the fill's edge.
            RectF strokeRect = new RectF(strokeWidth, strokeWidth, measuredWidth - strokeWidth, measuredHeight - strokeWidth);
            canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, strokePaint);
        } else {
            // With no outline, or too little room for one, the fill covers the whole view.
            rectF = new RectF(0, 0, measuredWidth, measuredHeight);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint);
        }

        // The text is centred on the filled rect
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Moves the baseline so the font box is centred vertically. For example, with top -30 and
        // bottom 8 the offset is 38/2 - 8 = 11, so the glyphs run from centerY-19 to centerY+19.
        float baseline = rectF.centerY() + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
        // The x coordinate is the centre because the text align is CENTER.
        canvas.drawText(text, rectF.centerX(), baseline, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Detects wrap_content from the layout params rather than the measure spec mode, so the
        // params must already be set by the parent.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // The text height plus the 24px dimension plus paddingY on both sides; for example 38
            // + 24 + 2*10 = 82.
            measuredHeight = getWrapContentHeight() + getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px) + paddingY * 2;
        } else {
            measuredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        }


        if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Adds the measured height to the text width, so the height must be computed first;
            // for example 100 + 82 + 2*10 = 202.
            measuredWidth = getWrapContentWidth() + measuredHeight + paddingX * 2;
        } else {
            measuredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        }

        cornerRadius = computeCornerRadius(measuredHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Does not call super, so the View background stays unchanged and only the drawn fill changes
     * colour.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        refresh();
    }

    public void setBackgroundColorRes(int resid) {
        setBackgroundColor(getResources().getColor(resid));
    }

    /**
     * Only requestLayout is needed here, because paddingX affects size and not the paints.
     */
    public void setPaddingX(int paddingX) {
        this.paddingX = paddingX;

        requestLayout();
    }

    public void setPaddingXRes(int resid) {
        setPaddingX(getResources().getDimensionPixelOffset(resid));
    }

    public void setPaddingY(int paddingY) {
        this.paddingY = paddingY;

        requestLayout();
    }

    public void setPaddingYRes(int resid) {
        setPaddingY(getResources().getDimensionPixelOffset(resid));
    }

    public void setShowStroke(boolean showStroke) {
        this.showStroke = showStroke;
        refresh();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        refresh();
    }

    public void setStrokeColorRes(int resid) {
        setStrokeColor(getResources().getColor(resid));
    }

    /**
     * Clamps the width like the constructor does; only refresh is called, since the measured size
     * does not depend on the stroke.
     */
    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        if (this.strokeWidth < getMinimumStrokeWidth()) {
            this.strokeWidth = getMinimumStrokeWidth();
        }
        refresh();
    }

    public void setStrokeWidthRes(int resid) {
        setStrokeWidth(getResources().getDimensionPixelSize(resid));
    }

    /**
     * Both a refresh and a layout pass are needed, because the wrap_content width depends on the
     * text.
     */
    public void setText(String text) {
        this.text = text;
        if (TextUtils.isEmpty(this.text)) {
            this.text = "";
        }
        refresh();
        requestLayout();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        refresh();
    }

    public void setTextColorRes(int resid) {
        setTextColor(getResources().getColor(resid));
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        // reset clears everything on textPaint, including the anti-alias flag from construction
        // and the bold stroke, so both are applied again afterwards.
        textPaint.reset();
        textPaint.setAntiAlias(true);
        updatePaints();
        requestLayout();
        invalidate();
    }

    public void setTextSizeRes(int resid) {
        setTextSize(getResources().getDimensionPixelSize(resid));
    }
}
