/*
 * Computes and draws a badge for a host view: a rounded background with centered text, or a plain
 * dot when the text is empty. Style comes from XML attributes, read once in the constructor.
 * setText stores the text and recomputes the badge rectangle in computeBounds from the gravity
 * bits, offsets and container size fields, then asks the host to redraw. draw paints the
 * background and text into that rectangle, so bounds must be computed before drawing. A null text
 * hides the badge entirely.
 */
package com.brisaren.base.widget.badgeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.brisaren.base.R;

public class Badge {
    /**
     * View the badge belongs to; it supplies the context for reading attributes and receives the
     * redraw requests.
     */
    private final View hostView;

    public Badge(View hostView, AttributeSet attrs){
        this.hostView = hostView;
        this.hostView.addOnLayoutChangeListener(new BadgeLayoutListener(this));
        readAttributes(hostView.getContext(), attrs);

        // In the layout preview a sample text is shown so the badge is visible without runtime
        // data; bounds already exist here because readAttributes created them.
        if(hostView.isInEditMode())  {
            this.text = "99+";
            computeBounds();
        }
    }

    /*---------------------------- 定义、初始化、调用 ----------------------------*/

    private float textSize;
    private int   textColor;

    /**
     * Null means nothing is drawn; an empty string means a plain dot of dotRadius.
     */
    private String    text;
    private boolean   boldText;
    private TextPaint textPaint;                    //文字钢笔
    private Paint.FontMetrics fontMetrics;          //文字信息
    private float     textHeight;                   //文字高度
    /**
     * Host size in pixels that right, bottom and center placement are measured against;
     * package-visible, read by computeBounds but never written in this class.
     */
    int       containerWidth;
    int       containerHeight;
    private float     dotRadius;                    //圆点半径

    // gravity bits: 1 left, 2 top, 4 right, 8 bottom, 0x10 center
    private int      gravity;
    private Drawable background;
    private float    paddingLeft;
    private float    paddingTop;
    private float    paddingRight;
    private float    paddingBottom;
    private float    offsetX;
    private float    offsetY;
    /**
     * Last computed badge rectangle in host coordinates, shared by draw, the background bounds and
     * BadgeView's measuring.
     */
    private Rect     bounds;

    private void readAttributes(Context context, AttributeSet attrs){
        final float density = context.getResources().getDisplayMetrics().density;
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Badge);
        // default: right | top
        this.gravity = ta.getInt(R.styleable.Badge_badge_gravity, 6);
        this.background = ta.getDrawable(R.styleable.Badge_badge_background);
        if(this.background == null) {
            // Without a background attribute, a solid red drawable with an oversized corner radius
            // is used, which renders as a pill or a circle.
            GradientDrawable d = new GradientDrawable();
            d.setColor(Color.RED);
            d.setCornerRadius(9999f);
            this.background = d;
        }
        // -1 marks badge_padding as absent: each side prefers its own attribute, else
        // badge_padding, else 4dp horizontally and 2dp vertically, e.g. 8px and 4px at density 2.
        final float padding = ta.getDimension(R.styleable.Badge_badge_padding, -1f);
        this.paddingLeft   = ta.getDimension(R.styleable.Badge_badge_paddingLeft,   padding < 0 ? 4f * density : padding);
        this.paddingTop    = ta.getDimension(R.styleable.Badge_badge_paddingTop,    padding < 0 ? 2f * density : padding);
        this.paddingRight  = ta.getDimension(R.styleable.Badge_badge_paddingRight,  padding < 0 ? 4f * density : padding);
        this.paddingBottom = ta.getDimension(R.styleable.Badge_badge_paddingBottom, padding < 0 ? 2f * density : padding);
        this.offsetX = ta.getDimension(R.styleable.Badge_badge_offsetX, 0f);
        this.offsetY = ta.getDimension(R.styleable.Badge_badge_offsetY, 0f);

        this.textSize = ta.getDimension(R.styleable.Badge_badge_textSize, 12f * scaledDensity);
        this.textColor = ta.getColor(R.styleable.Badge_badge_textColor, Color.WHITE);
        this.boldText = ta.getBoolean(R.styleable.Badge_badge_boldText, true);

        this.dotRadius = ta.getDimension(R.styleable.Badge_badge_dotRadius, 5f * density);

        ta.recycle();

        // The paint must be built before metrics are read from it, and both depend on the text
        // size, color and bold flag read above.
        initPaint();
        updateFontMetrics();
        bounds = new Rect();
    }

    private void initPaint() {
        this.textPaint = new TextPaint();
        this.textPaint.setDither(true);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setLinearText(true);
        this.textPaint.setSubpixelText(true);
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setFakeBoldText(this.boldText);
    }

    /**
     * Height is the vertical padding plus the text height, rounded; width is at least the height,
     * so one short character still gives a circle. A null text returns early and leaves the
     * previous bounds in place.
     */
    final void computeBounds() {
        if (this.text == null) return;

        final int width;
        int height = (int)(paddingTop + paddingBottom + textHeight + 0.5f);

        // Empty text gives a square of the dot diameter, e.g. a 10px dotRadius gives 20x20.
        if (text.length() < 1) {
            width = height = (int)(2 * dotRadius + 0.5f);
        } else {
            float textWidth = this.textPaint.measureText(this.text);
            width = Math.max(height, (int)(paddingLeft + paddingRight + textWidth + 0.5f));
        }

        final int locRight;
        final int locLeft;
        // Left is tested before right, so a gravity with both bits acts as left; with none of the
        // left, right or center bits set, the badge is placed as for left.
        if ((gravity & 1) == 1) {
            // left
            locLeft = Math.max(0, (int)(offsetX - width / 2f + 0.5f));
            locRight = locLeft + width;
        } else if ((gravity & 4) == 4) {
            // right
            locRight = Math.min(containerWidth, (int)(containerWidth + offsetX + width / 2f + 0.5f));
            locLeft = locRight - width;
        } else if ((gravity & 0x10) == 0x10) {
            // center
            locLeft = Math.max(0, (int)(containerWidth / 2f + offsetX - (width / 2f) + 0.5f));
            locRight = locLeft + width;
        } else {
            locLeft = Math.max(0, (int)(offsetX - width/2f + 0.5f));
            locRight = locLeft + width;
        }

        final int locBottom;
        final int locTop;
        if ((gravity & 2) == 2) {
            // top
            locTop = Math.max(0, (int)(offsetY - height/2f + 0.5f));
            locBottom = locTop + height;
        } else if ((gravity & 8) == 8) {
            // bottom
            locBottom = Math.min(containerHeight, (int)(containerHeight + offsetY + height/2f + 0.5f));
            locTop = locBottom - height;
        } else if ((gravity & 0x10) == 0x10) {
            // center
            locTop = Math.max(0, (int)(containerHeight / 2f + offsetY - (height / 2f) + 0.5f));
            locBottom = locTop + height;
        } else {
            locTop = Math.max(0, (int)(offsetY - height/2f + 0.5f));
            locBottom = locTop + height;
        }

        this.bounds.set(locLeft, locTop, locRight, locBottom);
    }

    /**
     * Text height spans ascent to descent of the current paint, so this must run again whenever
     * the text size changes.
     */
    private void updateFontMetrics(){
        this.fontMetrics = this.textPaint.getFontMetrics();
        this.textHeight = Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent);
    }

    /**
     * BadgeView hosts go through refresh so a size change can trigger a new layout; any other host
     * is only redrawn.
     */
    public void invalidateHost(){
        if(this.hostView instanceof BadgeView){
            ((BadgeView)this.hostView).refresh();
        } else {
            this.hostView.invalidate();
        }
    }

    /*---------------------------- 外部接口 ----------------------------*/

    public void setText(String text){
        // Unchanged text, including null to null, returns early, so no bounds work or redraw
        // happens.
        if((this.text == null && text == null) || (this.text != null && this.text.equals(text))) {
            return;
        }

        this.text = text;
        // Bounds are recomputed before the host redraws or remeasures, since both read them.
        computeBounds();
        invalidateHost();
    }

    /*---------------------------- 绘制相关 ----------------------------*/

    public void draw(Canvas canvas){
        // Null text draws nothing, not even the background.
        if(this.text == null) return;

        if (background != null) {
            background.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
            background.draw(canvas);
        }

        int textLength = text.length();
        if (textLength > 0) {
            //文字所在块的中心 当前写法全部中间对齐
            float textCenterX = bounds.left + (paddingLeft - paddingRight + bounds.width()) / 2f;
            // Baseline that centers the glyph box vertically: fontMetrics.top is negative, so
            // subtracting top and bottom places the midpoint of the text's full span at the middle
            // of the padded area.
            float textCenterY = bounds.top + (paddingTop - paddingBottom + bounds.height() - fontMetrics.bottom - fontMetrics.top) / 2f;
            canvas.drawText(text, textCenterX, textCenterY, textPaint);
        }
    }

    /**
     * Read by BadgeView.onMeasure; reflects the most recent computeBounds run.
     */
    int getBoundsWidth() {
        return bounds.width();
    }

    int getBoundsHeight() {
        return bounds.height();
    }
}
