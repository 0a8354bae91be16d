/*
 * Requests runtime permissions by launching PermissionActivity and receives the outcome as a
 * PermissionEvent over EventBus. Each instance registers itself on construction and serves one
 * request. It unregisters after delivering a result, either at once when nothing needs asking or
 * in onEventMainThread. A static pending list shared by all instances stops a permission that is
 * already being asked from launching a second activity. A helper that finds its permissions
 * pending only records them and waits for an event that carries the same permissions.
 */
package com.brisaren.base.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.brisaren.base.common.utils.common.permission.impl.PermissionActivity;
import com.brisaren.base.common.utils.common.permission.impl.PermissionEvent;

import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PermissionHelper {

    private ReplaySubject<Boolean> boolSubject;

    private ReplaySubject<PermissionResult> resultSubject;

    /**
     * Shared across all instances; entries are added before launching and removed when a matching
     * event arrives.
     */
    private static ArrayList<String> pendingPermissions = new ArrayList<>();

    /**
     * The permissions this instance waits for; events whose permission list differs are ignored.
     */
    private String[] requestedPermissions;

    private BooleanCallback callback;

    private PermissionCallback resultCallback;

    public PermissionHelper() {
        // Registering in the constructor subscribes the instance before any activity it launches
        // can reply.
        EventBus.getDefault().register(this);
    }

    public static boolean isGranted(Context context, String permission) {
        // Below Android M, every check answers true; 0 is PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    private void startPermissionActivity(Context context, String[] permissions) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start the activity, and the
        // permissions travel in the "permission" extra.
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("permission", permissions);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        requestedPermissions = permissions;
    }
    private void removeFromList(ArrayList<String> list, String permission) {
        if (list == null || TextUtils.isEmpty(permission)) return;

        Iterator<String> iter = list.iterator();
        while (iter.hasNext()) {
            String pending = iter.next();
            if (pending.equals(permission)) iter.remove();
        }
    }

    /**
     * Compares the concatenations of the elements, so the same permissions in a different order do
     * not match.
     */
    private boolean sameArrays(String[] s1, String[] s2) {
        StringBuilder b1 = new StringBuilder(), b2 = new StringBuilder();
        for (int i = 0; i < s1.length; i++) {
            b1.append(s1[i]);
        }
        for (int i = 0; i < s2.length; i++) {
            b2.append(s2[i]);
        }

        return b1.toString().equals(b2.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PermissionEvent result) {
        if (result == null) return;
        String[] permissions = result.permissions;
        // Events for other requests are ignored, and the instance stays registered.
        if (!sameArrays(permissions, requestedPermissions)) return;

        // Removes the answered permissions from the shared pending list so that later requests for
        // them launch the activity again.
        for (int i = 0, len = permissions.length; i < len; i++) {
            String permission = result.permissions[i];
            removeFromList(pendingPermissions, permission);
        }

        // Every listener that is set is notified; the boolean callback gets true only when the
        // event's result code is PERMISSION_GRANTED.
        if (callback != null) callback.onResult(result.resultCode == PackageManager.PERMISSION_GRANTED);
        if (resultCallback != null) resultCallback.onResult(result.resultCode, result.permission);
        if (boolSubject != null) boolSubject.onNext(result.resultCode == PackageManager.PERMISSION_GRANTED);
        if (resultSubject != null) resultSubject.onNext(new PermissionResult(result.resultCode, result.permission));

        EventBus.getDefault().unregister(this);
    }


    public static boolean areAllGranted(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Answers true at once, and unregisters, below Android M or when the permission is already
     * granted. Otherwise, launches the activity unless another request already holds the
     * permission in the pending list.
     */
    public void requestPermission(Context context, String permission, BooleanCallback callback) {
        this.callback = callback;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            EventBus.getDefault().unregister(this);
            callback.onResult(true);
            return;
        }

        if (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().unregister(this);
            this.callback.onResult(true);
            return;
        }

        // Mark the permission pending before launching so that other helpers asking for it wait
        // instead of launching again.
        if (!pendingPermissions.contains(permission)) {
            pendingPermissions.add(permission);
            startPermissionActivity(context, new String[]{permission});
        } else {
            // Already in flight: record the permission only, so this helper reacts to that
            // request's event.
            requestedPermissions = new String[]{permission};
        }
    }

    /**
     * Asks only for permissions that are neither granted nor pending. When none are left, it
     * reports PERMISSION_GRANTED with a null permission, unless some ungranted ones are pending
     * elsewhere, in which case it waits. For example, asking for {A, B} with A granted and B
     * pending launches nothing and waits with requestedPermissions set to {B}.
     */
    public void requestPermissions(Context context, String[] permissions, PermissionCallback callback) {
        resultCallback = callback;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            EventBus.getDefault().unregister(this);
            resultCallback.onResult(PackageManager.PERMISSION_GRANTED, null);
            return;
        }

        ArrayList<String> required = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                required.add(permission);
            }
        }
        // A copy taken before pending permissions are removed, so the wait case still knows which
        // permissions are missing.
        ArrayList<String> ungranted = new ArrayList<>(required);
        for (String permission : pendingPermissions) {
            removeFromList(required, permission);
        }
        if (required.isEmpty()) {
            if (!ungranted.isEmpty()) {
                requestedPermissions = ungranted.toArray(new String[0]);
                return;
            }
            EventBus.getDefault().unregister(this);
            resultCallback.onResult(PackageManager.PERMISSION_GRANTED, null);
            return;
        }
        // Marked pending before launching so that other helpers do not ask for them a second time.
        pendingPermissions.addAll(required);
        String[] array = new String[required.size()];
        required.toArray(array);
        startPermissionActivity(context, array);
    }
}
