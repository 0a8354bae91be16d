package com.brisaren.base.common.photofactory.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Shows a list of pictures (URLs or file paths) full screen, starting at position. When deletable,
 * the screen offers to delete the shown picture and answers RESULT_OK with its path in the extra
 * "deleted_photo". PhotoViewer, PhotoBrowser, PhotoPreviewHelper and PhotoPreviewLauncher are the
 * names other screens use for it.
 */
public class PhotoPreviewer {
    public static final String EXTRA_DELETED_PHOTO = "deleted_photo";

    public static void preview(Context context, ArrayList<String> paths, int position, boolean deletable, int requestCode) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PATHS, paths);
        intent.putExtra(PhotoPreviewActivity.EXTRA_POSITION, position);
        intent.putExtra(PhotoPreviewActivity.EXTRA_DELETABLE, deletable);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
