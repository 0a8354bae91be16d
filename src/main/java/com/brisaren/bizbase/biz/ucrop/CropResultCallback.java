/*
 * Turns the outcome of uCrop's crop-and-save into CropActivity's result. On success it returns the
 * saved file both as a path under crop_pic and as a Uri under crop_pic_uri. On failure it returns
 * RESULT_OK with no data, and the activity finishes in both cases.
 */
package com.brisaren.bizbase.biz.ucrop;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.image.FileUtils;

class CropResultCallback implements BitmapCropCallback {

    final CropActivity activity;

    CropResultCallback(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        activity.setResultUri(resultUri, activity.cropImageView.getTargetAspectRatio(), offsetX, offsetY, imageWidth, imageHeight);
        Intent intent = new Intent();
        // Reuses the input key crop_pic, now holding the cropped file's path resolved from the Uri
        // through FileUtils.
        intent.putExtra("crop_pic", FileUtils.getFilePathFromUri(RApplication.getInstance(), resultUri));
        intent.putExtra("crop_pic_uri", resultUri);
        activity.setResult(CropActivity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onCropFailure(@NonNull Throwable t) {
        activity.setResultError(t);
        activity.setResult(CropActivity.RESULT_OK);
        activity.finish();
    }

}
