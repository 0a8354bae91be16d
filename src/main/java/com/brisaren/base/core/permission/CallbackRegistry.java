package com.brisaren.base.core.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.brisaren.base.R;
import com.brisaren.base.permission.BooleanCallback;
import com.brisaren.base.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through PermissionHelper and hands the answer to a boolean callback.
 * A refusal is also reported, with its message, to every listener registered here (the
 * application registers one that shows it).
 */
public class CallbackRegistry {

    /** Receives the messages of refused requests. */
    public interface MessageListener {
        void onMessage(Context context, int code, String message);
    }

    private static final List<MessageListener> listeners = new ArrayList<>();

    public static void register(MessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * callback gets true when every permission is granted, false as soon as one is refused.
     */
    public static void requestPermissions(Activity activity, String[] permissions, BooleanCallback callback) {
        final Context appContext = activity.getApplicationContext();
        new PermissionHelper().requestPermissions(activity, permissions, (resultCode, permission) -> {
            boolean granted = resultCode == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                String message = appContext.getString(R.string.permission_denied_tip);
                for (MessageListener listener : new ArrayList<>(listeners)) {
                    listener.onMessage(appContext, resultCode, message);
                }
            }
            if (callback != null) {
                callback.onResult(granted);
            }
        });
    }

    public static void request(Activity activity, String[] permissions, BooleanCallback callback) {
        requestPermissions(activity, permissions, callback);
    }
}
