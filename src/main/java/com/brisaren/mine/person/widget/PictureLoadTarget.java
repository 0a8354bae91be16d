/*
 * Glide target that receives the bitmap for a saved career picture. It shows the bitmap, reveals
 * the delete button and records the picture path before reporting the change.
 */
package com.brisaren.mine.person.widget;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brisaren.base.device.StringUtils;

import org.jetbrains.annotations.NotNull;

class PictureLoadTarget extends SimpleTarget<Bitmap> {
    final PersonCareerInputView inputView;
    final String     imageUrl;

    PictureLoadTarget(PersonCareerInputView inputView, String imageUrl) {
        this.inputView = inputView;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onResourceReady(@NonNull @NotNull Bitmap photo, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
        this.inputView.provePictureView.setImageBitmap(photo);
        this.inputView.deleteImageView.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(imageUrl)) {
            // Drops any query string: "a/b.jpg?t=1" becomes "a/b.jpg", and a URL with no "?" is
            // kept whole.
            String[] imgArray = imageUrl.split("\\?");
            this.inputView.picturePath = imgArray[0];
        }
        // This runs even when imageUrl is empty, in which case picturePath keeps its previous
        // value.
        this.inputView.notifyPictureChanged();
    }
}
