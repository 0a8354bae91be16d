/*
 * Glide target behind the one-at-a-time image download in LongPictureHelper. Each callback,
 * whether success or failure, removes the head URL from the shared list and calls loadImages
 * again, so the list shrinks by one per request until loadImages finds it empty and renders. A
 * delivered bitmap is appended to helper.bitmaps first, so bitmaps keeps URL order with failed
 * entries left out.
 */
package com.brisaren.bizbase.biz.share.longpicture;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import org.jetbrains.annotations.NotNull;

class BitmapLoadTarget extends SimpleTarget<Bitmap> {

    final LongPictureHelper helper;
    final List urls;

    BitmapLoadTarget(LongPictureHelper helper, List images) {
        this.helper = helper;
        this.urls = images;
    }

    @Override
    public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
        if (resource != null) {
            helper.bitmaps.add(resource);
            urls.remove(0);
            helper.loadImages(urls);
        } else {
            urls.remove(0);
            helper.loadImages(urls);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        urls.remove(0);
        helper.loadImages(urls);
    }
}
