package com.brisaren.base.common.photofactory.photo.utils;

import android.app.Activity;

/**
 * The name some screens use for {@link CameraHelper}.
 */
public class PhotoUtils extends CameraHelper {

    public PhotoUtils(Activity activity) {
        super(activity);
    }
}
