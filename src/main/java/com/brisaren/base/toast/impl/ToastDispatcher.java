package com.brisaren.base.toast.impl;

import android.content.Context;

/**
 * Entry point of the builder form of the app's toasts.
 */
public class ToastDispatcher {

    public static Toaster makeText(Context context, String message) {
        return new Toaster(context, message);
    }
}
