package com.brisaren.base.utils;

import android.content.Context;

/**
 * Turns a dimension already read in pixels (getDimension) into a whole pixel size.
 */
public class DimenUtils {

    public static int convertDimen(Context context, float px) {
        return (int) (px + 0.5f);
    }
}
