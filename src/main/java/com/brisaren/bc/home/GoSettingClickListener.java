/*
 * Dismisses the dialog, then opens the system notification settings page for this app, identified
 * by the activity's package name.
 */
package com.brisaren.bc.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * "Go to settings" of the notification prompt: opens the app's notification settings.
 */
class GoSettingClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    GoSettingClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismissing before leaving keeps the prompt from still being open when the user comes
        // back from settings.
        dialogInterface.dismiss();
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
