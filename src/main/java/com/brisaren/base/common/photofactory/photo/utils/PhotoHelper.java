package com.brisaren.base.common.photofactory.photo.utils;

import android.app.Activity;

/**
 * The name some screens use for {@link CameraHelper}.
 */
public class PhotoHelper extends CameraHelper {

    public PhotoHelper(Activity activity) {
        super(activity);
    }
}
