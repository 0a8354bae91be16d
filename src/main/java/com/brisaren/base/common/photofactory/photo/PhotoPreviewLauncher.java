package com.brisaren.base.common.photofactory.photo;

import android.content.Context;

import java.util.ArrayList;

/**
 * The name some screens use for {@link PhotoPreviewer}.
 */
public class PhotoPreviewLauncher extends PhotoPreviewer {

    public static void start(Context context, ArrayList<String> paths, int position, boolean deletable, int requestCode) {
        preview(context, paths, position, deletable, requestCode);
    }
}
