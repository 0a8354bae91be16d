/*
 * Opens a downloaded package with the system installer through a view intent with the package MIME
 * type and a URI from FileUtils; a device with no installer is ignored.
 */
package com.brisaren.base.upgrade.install;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.brisaren.base.image.FileUtils;

import java.io.File;

/**
 * Hands a downloaded package to the system installer.
 */
public class ApkInstaller {

    public static void install(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtils.getFileUri(context, new File(path)), "application/vnd.android.package-archive");
        // NEW_TASK allows a non-activity context to start it, and the read grant lets the
        // installer open the file URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no installer on this device
        }
    }
}
