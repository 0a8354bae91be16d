/*
 * Custom view that draws a vertical column of index letters near its right edge and reports which
 * letter a finger is on. setLetters supplies the list and creates the paints. onDraw then computes
 * the row height, the top offset and the column centre, and draws the letters, a hint bubble and a
 * highlight circle for the selected row. dispatchTouchEvent maps the touch y to a row index, and
 * updateSelection calls the listener when that row changes. Lifting or cancelling the touch clears
 * the selection. Colours and sizes come from styled attributes, with fixed defaults when an
 * attribute is absent.
 */
package com.brisaren.bizbase.biz.store.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brisaren.bizbase.R;

import java.util.List;

public class AzSideBarView extends View {
    /**
     * Bubble background, decoded once at construction. Its width sets the left edge of the touch
     * area on press and also positions the bubble and its text.
     */
    private Bitmap indicatorBitmap;
    private OnLetterChangeListener onLetterChangeListener;
    private Paint bitmapPaint;
    private int hintTextColor;
    private List<String> letters;
    private int marginRight;
    private int normalTextColor;
    private int selectTextColor;
    private int selectTextSize;
    private int hintTextSize;
    private int textSize;
    /**
     * Baseline y of the first letter, recomputed on each draw so the column stays vertically
     * centred.
     */
    private float startY;
    private float centerX;
    /**
     * Row pitch set in onDraw; touch handling uses the value from the most recent draw.
     */
    private float itemHeight;
    private TextPaint textPaint;
    private Paint circlePaint;
    /**
     * -1 means nothing is selected; any other value is an index into letters.
     */
    private int selectedIndex;
    /**
     * The selection as it was before the current touch event; comparing it with touchIndex makes
     * the listener fire only on a change.
     */
    private int lastIndex;
    /**
     * The row under the finger. It can be negative or past the end; updateSelection filters out
     * such values.
     */
    private int touchIndex;

    public AzSideBarView(Context context) {
        this(context, null);
    }

    /**
     * Reads colours and pixel sizes from the AzSideBarView styleable. When an attribute is absent
     * it falls back to fixed colours, 10sp for the letter and selected sizes, 16sp for the hint
     * size and zero for the right margin.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        TypedArray typedArray=getContext().obtainStyledAttributes(attrs, R.styleable.AzSideBarView, defStyle, 0);
        normalTextColor=typedArray.getColor(R.styleable.AzSideBarView_textColor, Color.parseColor("#969696"));
        textSize=typedArray.getDimensionPixelOffset(R.styleable.AzSideBarView_textSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        selectTextColor=typedArray.getColor(R.styleable.AzSideBarView_selectTextColor, Color.parseColor("#FFFFFF"));
        selectTextSize=typedArray.getDimensionPixelOffset(R.styleable.AzSideBarView_selectTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        hintTextColor=typedArray.getColor(R.styleable.AzSideBarView_hintTextColor, Color.parseColor("#FFFFFF"));
        hintTextSize=typedArray.getDimensionPixelOffset(R.styleable.AzSideBarView_hintTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        marginRight=typedArray.getDimensionPixelOffset(R.styleable.AzSideBarView_marginRight,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        // Recycled once every value has been read; nothing reads the TypedArray afterwards.
        typedArray.recycle();
        indicatorBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.bg_sliderbar_letter_select);
    }

    private void drawLetters(Canvas canvas) {
        // The paint is reset on every pass because the bubble and selected-letter drawing change
        // the shared textPaint. Each baseline is startY + i * itemHeight; for example, with startY
        // 100 and itemHeight 40, index 2 sits at 180.
        for (int i = 0; i < letters.size(); i++) {
            textPaint.setColor(normalTextColor);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(letters.get(i), centerX, startY + i * itemHeight, textPaint);
        }
    }

    private void drawSelectedLetter(Canvas canvas) {
        if (selectedIndex != -1) {
            textPaint.setColor(selectTextColor);
            textPaint.setTextSize(selectTextSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_fa5151));
            // The circle is centred a third of textSize above the baseline, with a radius of two
            // thirds of textSize. For a 30px textSize that is 10px up and a 20px radius.
            canvas.drawCircle(centerX, startY + selectedIndex * itemHeight - textSize / 3f, textSize * 2 / 3f, circlePaint);
            canvas.drawText(letters.get(selectedIndex), centerX, startY + selectedIndex * itemHeight, textPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float eventY=event.getY();
        float eventX=event.getX();
        // Captured before any selection change, so updateSelection can compare the old row with
        // the new one.
        lastIndex=selectedIndex;
        // The division truncates toward zero: with startY 100 and itemHeight 40, y 185 gives row
        // 2, and y 90 gives -0.25, which becomes 0.
        touchIndex=(int) ((eventY - startY) / itemHeight);
        switch (event.getAction()) {
            // Lifting or cancelling clears the highlight and bubble without telling the listener.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex=-1;
                invalidate();
                return true;
            case MotionEvent.ACTION_DOWN:
                // A press selects a row only if letters exist, x lies past the bubble bitmap's
                // width and y is within the column; any other press uses normal dispatch.
                if (letters != null && eventX > indicatorBitmap.getWidth() && eventY >= startY && eventY <= startY + itemHeight * letters.size()) {
                    updateSelection();
                    return true;
                }
                return super.dispatchTouchEvent(event);
            // Moves skip the press bounds test and leave range checking to updateSelection.
            case MotionEvent.ACTION_MOVE:
                updateSelection();
                return true;
            // Other actions are consumed without changing anything.
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters == null || letters.isEmpty()) {
            return;
        }
        // Row height is textSize plus a fixed dimension, and startY centres the column. For
        // example, a height of 1000 with 20 letters and itemHeight 40 gives startY (1000 - 800) /
        // 2 = 100.
        itemHeight=textSize + getResources().getDimension(R.dimen.dd_dimen_10px);
        startY=(getHeight() - letters.size() * itemHeight) / 2f;
        // The column centre sits half a textSize plus marginRight in from the right edge.
        centerX=getWidth() - textSize / 2f - marginRight;
        // The normal letters are drawn first, then the bubble, then the selected letter, so the
        // highlight is painted over its normal letter.
        drawLetters(canvas);
        drawHintBubble(canvas);
        drawSelectedLetter(canvas);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.onLetterChangeListener=listener;
    }

    public AzSideBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AzSideBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * Replaces the list, creates fresh paints and clears the selection. The paints exist only
     * after this call, and onDraw returns early while letters is null or empty.
     */
    public void setLetters(List<String> letters) {
        this.letters=letters;
        this.textPaint=new TextPaint();
        this.circlePaint=new Paint();
        circlePaint.setAntiAlias(true);
        this.bitmapPaint=new Paint();
        bitmapPaint.setAntiAlias(true);
        selectedIndex=-1;
        invalidate();
    }

    private void drawHintBubble(Canvas canvas) {
        if (selectedIndex == -1) {
            return;
        }
        String letter=letters.get(selectedIndex);
        // The hint font shrinks with the letter's length: a hintTextSize of 48 gives 48 for one
        // character and 24 for two.
        float fontSize=hintTextSize * 1f / letter.length();
        textPaint.setColor(hintTextColor);
        textPaint.setTextSize(fontSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics=textPaint.getFontMetrics();
        // Half of the rounded-up descent-to-top height plus 2. Since top is negative, descent -
        // top is the full line height.
        int baseline=(int) ((Math.ceil(metrics.descent - metrics.top) + 2) / 2);
        // The bubble sits left of the column by the bitmap's width plus a fixed dimension,
        // vertically centred on the selected row. Its text is placed three fifths of the bitmap
        // width left of centre.
        float bubbleX=centerX - indicatorBitmap.getWidth() - getResources().getDimension(R.dimen.dd_dimen_44px);
        float bubbleY=startY + selectedIndex * itemHeight - indicatorBitmap.getHeight() / 2f - textSize / 4f;
        float textX=centerX - indicatorBitmap.getWidth() * 3f / 5 - getResources().getDimension(R.dimen.dd_dimen_44px);
        float textY=bubbleY + indicatorBitmap.getHeight() / 2f + baseline / 2f;
        canvas.drawBitmap(indicatorBitmap, bubbleX, bubbleY, bitmapPaint);
        canvas.drawText(letter, textX, textY, textPaint);
    }

    private void updateSelection() {
        if (letters == null || letters.isEmpty()) {
            return;
        }
        // The listener fires only when the row differs from the previous selection and lies inside
        // the list, so moves within one row only redraw.
        if (lastIndex != touchIndex && touchIndex >= 0 && touchIndex < letters.size()) {
            selectedIndex=touchIndex;
            if (onLetterChangeListener != null) {
                onLetterChangeListener.onLetterChanged(letters.get(selectedIndex));
            }
        }
        // Redraws on every call, even without a change, so the bubble follows the current state.
        invalidate();
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);
    }
}
