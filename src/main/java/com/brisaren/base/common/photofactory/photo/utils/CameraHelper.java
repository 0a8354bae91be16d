package com.brisaren.base.common.photofactory.photo.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.brisaren.base.image.BitmapUtils;
import com.brisaren.base.image.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Takes a picture with the camera app: the capture intent writes to a new file in the app's photo
 * folder, whose path the screen reads back after RESULT_OK. PhotoHelper, PhotoUtils and
 * TakePhotoHelper are the names screens use for it.
 */
public class CameraHelper {
    private final Activity activity;
    private String photoPath;

    public CameraHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * @throws IOException when the picture file can't be created
     */
    public Intent createCaptureIntent() throws IOException {
        File file = new File(BitmapUtils.createPhotoPath(activity));
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("can't create " + file);
        }
        photoPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getFileUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public Intent createCameraIntent() throws IOException {
        return createCaptureIntent();
    }

    /** The file the last capture intent writes to, or null before one was made. */
    public String getPhotoPath() {
        return photoPath;
    }

    public String getCameraImagePath() {
        return photoPath;
    }

    public String getCapturedPath() {
        return photoPath;
    }
}
