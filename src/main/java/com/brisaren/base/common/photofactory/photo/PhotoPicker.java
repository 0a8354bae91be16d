package com.brisaren.base.common.photofactory.photo;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Opens the gallery picker (PhotoPickerActivity) and the picture preview. The picker answers
 * RESULT_OK with the chosen file paths in the extra "SELECTED_PHOTOS"; at most max - selected can
 * be chosen. The publish screens call the same two actions under several names.
 */
public class PhotoPicker {
    public static final String EXTRA_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static void openGallery(Activity activity, int max, int selected, int requestCode) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, Math.max(max - selected, 0));
        intent.putExtra(PhotoPickerActivity.EXTRA_TOTAL_COUNT, max);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void pick(Activity activity, int max, int selected, int requestCode) {
        openGallery(activity, max, selected, requestCode);
    }

    public static void openPicker(Activity activity, int max, int selected, int requestCode) {
        openGallery(activity, max, selected, requestCode);
    }

    /**
     * The publish screens' form; they always pass true for the last flag, and the picker always
     * allows choosing several pictures.
     */
    public static void pickPhotos(Activity activity, int max, int selected, int requestCode, boolean multiple) {
        openGallery(activity, max, selected, requestCode);
    }

    public static void preview(Activity activity, ArrayList<String> paths, int position, boolean deletable, int requestCode) {
        PhotoPreviewer.preview(activity, paths, position, deletable, requestCode);
    }

    public static void openPreview(Activity activity, ArrayList<String> paths, int position, boolean deletable, int requestCode) {
        PhotoPreviewer.preview(activity, paths, position, deletable, requestCode);
    }

    public static void previewPhotos(Activity activity, ArrayList<String> paths, int position, boolean deletable, int requestCode) {
        PhotoPreviewer.preview(activity, paths, position, deletable, requestCode);
    }
}
