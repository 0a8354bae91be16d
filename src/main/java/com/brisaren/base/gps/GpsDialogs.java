/*
 * Shows a dialog saying location is off. Cancel only closes it. The settings button closes it and
 * opens the system location settings.
 */
package com.brisaren.base.gps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.brisaren.base.R;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;

/**
 * Tells the user that location is off and offers the system's location settings.
 */
public class GpsDialogs {

    public static void showGpsDialog(Context context) {
        new CustomDialog.Builder(context)
                .setTitle(context.getString(R.string.gps_dialog_title))
                .setMessage(context.getString(R.string.gps_dialog_message))
                .setNegativeButton(R.string.gps_dialog_cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.gps_dialog_setting, (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The context may not be an activity, and starting an activity from another
                    // kind of context needs a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No settings screen for location on this device.
                    }
                })
                .create()
                .show();
    }
}
