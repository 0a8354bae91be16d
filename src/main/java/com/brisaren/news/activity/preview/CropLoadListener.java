/*
 * Watches the crop view while it loads its image. When the load completes, it fades the crop view
 * to full opacity over 300 ms with an accelerating curve. When the load fails, it closes the
 * activity. Rotation and scale changes are ignored.
 */
package com.brisaren.news.activity.preview;

import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.view.TransformImageView;

// 裁剪图片加载监听
class CropLoadListener implements TransformImageView.TransformImageListener {

    final NewsPreviewActivity activity;

    CropLoadListener(NewsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRotate(float currentAngle) {
    }

    @Override
    public void onScale(float currentScale) {
    }

    @Override
    public void onLoadComplete() {
        activity.mUCropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public void onLoadFailure(@NonNull Exception e) {
        activity.finish();
    }
}
