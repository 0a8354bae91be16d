/*
 * Infers soft-keyboard visibility from height changes of the activity's content view, observed
 * through global layout callbacks. The first nonzero height is taken as the keyboard-free height.
 * Every later change is reported to the listener, with the gap from that height as the keyboard
 * height.
 */
package com.brisaren.bizbase.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * desc  : 键盘监听
 */
public class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private View contentView;
    private int lastHeight;
    /**
     * 键盘没出现时，屏幕内容区域的高度
     */
    private int fullHeight;

    public interface OnKeyboardChangeListener {
        /**
         * 显示或隐藏键盘时回调
         *
         * @param isShow    键盘是否弹出
         * @param keyboardHeight 键盘高度
         */
        void onKeyboardChanged(boolean isShow, int keyboardHeight);
    }

    private OnKeyboardChangeListener keyboardListener;

    public void setKeyboardListener(OnKeyboardChangeListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public KeyboardHeightListener(Activity activity) {

        // A null activity, or one without a content view, leaves the object inert, with no layout
        // callback registered.
        if(activity == null) {
            return;
        }
        contentView = findContentView(activity);
        if (contentView != null) {
            observeLayout();
        }
    }

    @Override
    public void onGlobalLayout() {
        boolean sizeChanged = false;
        boolean isShow = false;
        final int height = contentView.getHeight();
        // Skips layouts that happen before measurement, so a zero height never becomes the
        // reference.
        if (height == 0) {
            return;
        }
        // If the keyboard is already open at the first nonzero layout, that reduced height becomes
        // fullHeight.
        if (lastHeight == 0) {
            lastHeight = height;
            fullHeight = height;
        } else if (lastHeight != height) {
            lastHeight = height;
            sizeChanged = true;
        }
        if (sizeChanged) {
            int keyboardHeight = 0;
            // Example: full 2000, height drops to 1200, giving (true, 800); back to 2000 gives
            // (false, 0).
            isShow = fullHeight != height;
            if (fullHeight != height) {
                keyboardHeight = fullHeight - height;
            }
            if (keyboardListener != null) {
                keyboardListener.onKeyboardChanged(isShow, keyboardHeight);
            }
        }
    }

    private View findContentView(Activity context) {
        return context.findViewById(android.R.id.content);
    }

    private void observeLayout() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
}
