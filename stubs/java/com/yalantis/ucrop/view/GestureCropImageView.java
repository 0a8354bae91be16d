// Stand-in for uCrop's com.yalantis.ucrop.view.GestureCropImageView (uCrop is not served). The crop
// frame is fixed (target aspect ratio, centred); the picture is zoomed (pinch) and moved (drag) under
// it. cropAndSaveImage cuts the part of the bitmap inside the frame and writes it to the output Uri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {
    private float targetAspectRatio = 1f;
    private float maxScale = 10f;
    private float scale = 1f;
    /** Centre of the crop in the bitmap, in pixels (NaN: the bitmap's centre). */
    private float centerX = Float.NaN;
    private float centerY = Float.NaN;
    private boolean scaleEnabled = true;
    private float lastX;
    private float lastY;
    OverlayView overlay;
    private final ScaleGestureDetector scaleDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScale = maxScaleMultiplier;
    }

    /**
     * Ignored. Here the picture jumps back under the frame at once, while uCrop animates that move
     * over the given time.
     */
    public void setImageToWrapCropBoundsAnimDuration(long duration) {
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    /**
     * Ignored. This stub has no rotate gesture, so onRotate is never called; in uCrop this turns
     * two-finger rotation on or off.
     */
    public void setRotateEnabled(boolean enabled) {
    }

    public void setTargetAspectRatio(float ratio) {
        this.targetAspectRatio = ratio;
        if (overlay != null) {
            overlay.setTargetAspectRatio(ratio);
        }
        setImageToWrapCropBounds();
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    /** Keeps the frame inside the picture after a change. */
    public void setImageToWrapCropBounds() {
        updateMatrix();
    }

    void setScale(float s) {
        scale = Math.max(1f, Math.min(maxScale, s));
        updateMatrix();
        if (listener != null) {
            listener.onScale(scale);
        }
    }

    @Override
    protected void onImageLaidOut() {
        scale = 1f;
        centerX = Float.NaN;
        updateMatrix();
    }

    /** The part of the bitmap inside the crop frame, in bitmap pixels. */
    Rect cropRect() {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        float w = bw;
        float h = bw / targetAspectRatio;
        if (h > bh) {
            h = bh;
            w = bh * targetAspectRatio;
        }
        w /= scale;
        h /= scale;
        if (Float.isNaN(centerX)) {
            centerX = bw / 2f;
            centerY = bh / 2f;
        }
        centerX = Math.max(w / 2, Math.min(bw - w / 2, centerX));
        centerY = Math.max(h / 2, Math.min(bh - h / 2, centerY));
        int left = Math.round(centerX - w / 2);
        int top = Math.round(centerY - h / 2);
        return new Rect(left, top, Math.min(bw, left + Math.max(1, Math.round(w))), Math.min(bh, top + Math.max(1, Math.round(h))));
    }

    private void updateMatrix() {
        if (bitmap == null) {
            return;
        }
        Rect crop = cropRect();
        RectF frame = OverlayView.frameRect(getWidth(), getHeight(), targetAspectRatio);
        if (frame.isEmpty()) {
            return;
        }
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(crop), frame, Matrix.ScaleToFit.FILL);
        setImageMatrix(m);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            RectF frame = OverlayView.frameRect(getWidth(), getHeight(), targetAspectRatio);
            float perPixel = frame.isEmpty() ? 1f : cropRect().width() / frame.width();
            centerX -= (event.getX() - lastX) * perPixel;
            centerY -= (event.getY() - lastY) * perPixel;
            lastX = event.getX();
            lastY = event.getY();
            updateMatrix();
        }
        return true;
    }

    /** Cuts the framed part of the picture, writes it to the output Uri and tells the callback. */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        if (bitmap == null || outputUri == null) {
            callback.onCropFailure(new IllegalStateException("no picture loaded"));
            return;
        }
        // The crop and the file write run on the caller's thread, and the callback is called
        // before this method returns. uCrop runs the crop in a background task and reports
        // afterwards.
        Rect r = cropRect();
        try (OutputStream out = new FileOutputStream(outputUri.getPath())) {
            Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
            cropped.compress(format, quality, out);
        } catch (Exception e) {
            callback.onCropFailure(e);
            return;
        }
        callback.onBitmapCropped(outputUri, r.left, r.top, r.width(), r.height());
    }
}
