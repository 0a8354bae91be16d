// Stand-in for uCrop's com.yalantis.ucrop.view.OverlayView (uCrop is not served): dims the view
// outside the fixed crop frame and draws the frame.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    public static final int FREESTYLE_CROP_MODE_DISABLE = 0;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private boolean showCropFrame = true;
    private float targetAspectRatio = 1f;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        dimPaint.setColor(0x8c000000);
    }

    /** The largest rectangle of the ratio, centred in a view of w x h. */
    static RectF frameRect(int w, int h, float ratio) {
        float fw = w;
        float fh = w / ratio;
        if (fh > h) {
            fh = h;
            fw = h * ratio;
        }
        return new RectF((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
    }

    void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        invalidate();
    }

    /**
     * Ignored. The frame here always stays fixed, while uCrop's freestyle mode lets the user drag
     * its edges.
     */
    public void setFreestyleCropMode(int mode) {
    }

    /**
     * Ignored. The dimmed area is always rectangular here; uCrop cuts a circle out of it when this
     * is true.
     */
    public void setCircleDimmedLayer(boolean circle) {
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
    }

    public void setCropFrameColor(int color) {
        framePaint.setColor(color);
    }

    public void setCropFrameStrokeWidth(int width) {
        framePaint.setStrokeWidth(width);
    }

    /**
     * Ignored. No grid is ever drawn here, unlike uCrop.
     */
    public void setShowCropGrid(boolean show) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF f = frameRect(getWidth(), getHeight(), targetAspectRatio);
        canvas.drawRect(0, 0, getWidth(), f.top, dimPaint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, dimPaint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, dimPaint);
        if (showCropFrame) {
            canvas.drawRect(f, framePaint);
        }
    }
}
