/*
 * Exposes PhotoPreviewer under another name, plus a shorter preview form that never offers
 * deletion.
 */
package com.brisaren.base.common.photofactory.photo;

import android.content.Context;

import java.util.ArrayList;

/**
 * The name some screens use for {@link PhotoPreviewer}.
 */
public class PhotoViewer extends PhotoPreviewer {

    public static void show(Context context, ArrayList<String> paths, int position, boolean deletable, int requestCode) {
        preview(context, paths, position, deletable, requestCode);
    }

    public static void preview(Context context, ArrayList<String> paths, int position) {
        // Android treats a negative request code as a start that expects no result.
        PhotoPreviewer.preview(context, paths, position, false, -1);
    }
}
