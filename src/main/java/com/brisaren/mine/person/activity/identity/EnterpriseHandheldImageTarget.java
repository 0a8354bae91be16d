/*
 * Glide target for the corporate image on the enterprise certification screen. When the bitmap is
 * ready, it is shown in the corporate image view, the delete control becomes visible and the
 * source path is recorded on the activity. The path is stored only once decoding has succeeded,
 * and updateSubmitState runs last so that it sees the new path.
 */
package com.brisaren.mine.person.activity.identity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;

class EnterpriseHandheldImageTarget extends SimpleTarget<Bitmap> {

  final EnterpriseCertificationActivity activity;
  final String imagePath;

  EnterpriseHandheldImageTarget(EnterpriseCertificationActivity activity, String imagePath){
    this.activity = activity;
    this.imagePath = imagePath;
  }

  @Override
  public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
    activity.corporateImageView.setImageBitmap(resource);
    activity.corporateDeleteView.setVisibility(View.VISIBLE);
    activity.corporatePath = imagePath;
    activity.updateSubmitState();
  }
}
