package com.brisaren.base.toast.impl;

import android.content.Context;
import android.widget.Toast;

import com.brisaren.base.common.commonlib.toast.customview.ToastView;

/**
 * One toast in the app's look (ToastView: text and an optional status icon), built step by step.
 */
public class Toaster {
    private final Toast toast;
    private final ToastView view;

    Toaster(Context context, String message) {
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        view = new ToastView(context, null);
        view.setText(message);
        view.setImageIsVisable(false);
        toast.setView(view);
    }

    public Toaster withDuration(int duration) {
        toast.setDuration(duration);
        return this;
    }

    public Toaster setIconVisible(boolean visible) {
        view.setImageIsVisable(visible);
        return this;
    }

    /** 1 success, 2 error (see ToastView.setImageType); shows the icon. */
    public Toaster withIcon(int type) {
        view.setImageType(type);
        return setIconVisible(true);
    }

    public void show() {
        toast.show();
    }
}
