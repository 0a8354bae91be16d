package com.brisaren.base.common.photofactory.photo.utils;

import android.app.Activity;

/**
 * The name some screens use for {@link CameraHelper}.
 */
public class TakePhotoHelper extends CameraHelper {

    public TakePhotoHelper(Activity activity) {
        super(activity);
    }
}
