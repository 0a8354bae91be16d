/*
 * Activity that exists only to ask for the runtime permissions in the string-array extra
 * "permission" and report the answer on the default EventBus. onCreate asks once, and not again
 * when the activity is recreated with saved state. onRequestPermissionsResult reduces the results
 * to granted or denied, posts the event and closes. With no permissions in the extra, it closes at
 * once without posting anything.
 */
package com.brisaren.base.common.utils.common.permission.impl;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * Translucent screen that asks the system for the permissions in the extra "permission", posts the
 * answer as a PermissionEvent and closes.
 */
public class PermissionActivity extends Activity {
    /**
     * Used to match the result to this request.
     */
    private static final int REQUEST_CODE = 0x100;

    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra("permission");
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        // Skipped on recreation so the same request is not made twice.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        int resultCode = PackageManager.PERMISSION_GRANTED;
        String refused = null;
        // Walks the intent's permissions and stops at the first one not granted; a missing result
        // counts as refused. Example: CAMERA and RECORD_AUDIO with results GRANTED, DENIED give
        // PERMISSION_DENIED with RECORD_AUDIO as the refused permission.
        for (int i = 0; i < this.permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                resultCode = PackageManager.PERMISSION_DENIED;
                refused = this.permissions[i];
                break;
            }
        }
        EventBus.getDefault().post(new PermissionEvent(this.permissions, resultCode, refused));
        finish();
    }
}
