/*
 * Reacts to uCrop image-load events for CropActivity. A successful load fades the crop view to
 * full opacity over 300 ms, and a failed load closes the activity; rotate and scale events are
 * ignored.
 */
package com.brisaren.bizbase.biz.ucrop;

import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.view.TransformImageView;

/**
 * Adds custom actions on {@link TransformImageView} events
 */
class CropLoadListener implements TransformImageView.TransformImageListener {

    final CropActivity activity;

    CropLoadListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete() {
        activity.cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public void onLoadFailure(@NonNull Exception e) {
        // No setResult is called first, so the caller gets RESULT_CANCELED.
        activity.finish();
    }

    @Override
    public void onRotate(float currentAngle) {
    }

    @Override
    public void onScale(float currentScale) {
    }

}
