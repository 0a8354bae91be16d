/*
 * Handles the result of cropping the cover image on the preview screen. A successful crop passes
 * the output uri, aspect ratio, offsets and size to the activity. It then previews the image in
 * one of three views, picked by the activity's imageStatus, and sets the cropped file as the
 * presenter's only cover image. A failed crop records the error and closes the activity.
 */
package com.brisaren.news.activity.preview;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.image.FileUtils;
import com.brisaren.bizbase.model.PhotoSelectModel;
import com.brisaren.news.R;

import java.util.ArrayList;

class CropCallback implements BitmapCropCallback {

    final NewsPreviewActivity activity;

    CropCallback(NewsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        activity.setResultUri(resultUri, activity.mGestureCropImageView.getTargetAspectRatio(), offsetX, offsetY, imageWidth, imageHeight);
        // imageStatus comes from the picture style dialog. A value of 0 shows a circle crop sized
        // by one dimension resource; override with a single value sets width and height alike.
        if (activity.imageStatus == 0) {
            RequestBuilder<Bitmap> builder = Glide.with(activity).asBitmap();
            builder.apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .override(activity.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_380px)));
            builder.load(resultUri);
            builder.into(activity.srcImageOne);
        } else if (activity.imageStatus == 1) {
            RequestBuilder<Bitmap> builder = Glide.with(activity).asBitmap();
            builder.load(resultUri);
            builder.into(activity.srcImageTwo);
        } else if (activity.imageStatus == 2) {
            RequestBuilder<Bitmap> builder = Glide.with(activity).asBitmap();
            builder.load(resultUri);
            builder.into(activity.srcImageThree);
        }
        // Runs whatever imageStatus is, so a value outside 0 to 2 skips the preview but still sets
        // the cover.
        String filepath = FileUtils.getFilePathFromUri(RApplication.getInstance(), resultUri);
        ArrayList<PhotoSelectModel> selectedImages = new ArrayList<>(9);
        PhotoSelectModel selectImage = new PhotoSelectModel();
        selectImage.setLocalPath(filepath);
        selectedImages.add(selectImage);
        // Replaces any earlier cover list, so repeated crops leave only the latest one.
        activity.getPresenter().setCoverImages(selectedImages);
    }

    @Override
    public void onCropFailure(@NonNull Throwable t) {
        activity.setResultError(t);
        activity.finish();
    }
}
