/*
 * Bottom-anchored, full-width DialogFragment base with a reference-counted loading overlay and
 * toast messages. Subclasses supply the layout through getLayoutId and bind views in initViews.
 * onCreateView inflates the layout, calls initViews, stores the window's decor view and then calls
 * onContentReady. onStart applies width, height, gravity and the dim flag each time the dialog
 * starts. showLoading adds the view from LoadingViewFactory to the decor view, so it needs
 * onCreateView to have run first. When the view is destroyed, requests on the application's
 * HttpService that belong to this dialog are cancelled.
 */
package com.brisaren.base.common.commonlib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brisaren.base.R;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.common.commonlib.application.BaseApplication;
import com.brisaren.base.toast.impl.ToastDispatcher;
import com.brisaren.base.toast.impl.Toaster;
import com.brisaren.base.device.DeviceUtils;

public abstract class BaseDialog extends DialogFragment implements MessageHost,
        View.OnClickListener {

    /**
     * Set in onCreateView; the loading overlay is added to and removed from this view.
     */
    private ViewGroup decorView;

    private View loadingView;

    /**
     * loading动画次数计数
     */
    private int loadingCount = 0;

    private ViewFactory loadingViewFactory = new LoadingViewFactory(BaseDialog.this);

    /**
     * 开始消息加载动画
     */
    private void startLoadingAnimation(View view) {
        View animationView = view.findViewById(R.id.animation_view);
        if (animationView != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.sdk_commonlib_rotate_anim_loading);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            animationView.setAnimation(animation);
            animationView.startAnimation(animation);
        }
    }

    /**
     * 结束消息加载动画
     */
    private void stopLoadingAnimation(View view) {
        View animationView = view.findViewById(R.id.animation_view);
        if (animationView != null) {
            animationView.clearAnimation();
        }
    }

    @StyleRes
    public int getThemeRes() {
        return R.style.full_width_dialog_at_screen_bottom;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public boolean isNotFocusable() {
        return false;
    }

    protected void onContentReady(){

    }

    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER;
    }

    public int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onClick(View v) {
        // Clicks that DeviceUtils.isRapidClick reports as too quick are dropped before they reach
        // onViewClick.
        if (DeviceUtils.isRapidClick()) {
            return;
        }
        onViewClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getThemeRes());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        decorView = (ViewGroup) getDialog().getWindow().getDecorView();
        onContentReady();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers only the HttpService; BaseApplication.getInstance() itself must
        // already be set.
        if(BaseApplication.getInstance().getHttpService() != null) {
            BaseApplication.getInstance().getHttpService().cancelRequests(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the dialog spans the full window
        // width.
        params.width = -1;
        params.height = getWindowHeight();
        params.gravity = getGravity();
        // Dimming is added when isNotFocusable returns true and cleared otherwise, so the default
        // of false leaves the background undimmed.
        if (isNotFocusable()) {
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }
        window.setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        /** 防止多次点击，导致显示多个弹窗 **/
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(tag);
        // The dialog is shown only when no fragment with this tag exists, that fragment is being
        // removed, or its dialog is not showing. A second call while the first dialog is visible
        // does nothing.
        if (dialog == null || dialog.isRemoving() || dialog.getDialog() == null || !dialog.getDialog().isShowing()) {
            try {
                // An IllegalStateException, such as the one thrown after the FragmentManager has
                // saved its state, is swallowed, and the dialog is simply not shown.
                super.show(manager, tag);
            } catch (IllegalStateException ignored) {

            }
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through dismissAllowingStateLoss, so dismissing after state has been
        // saved does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void showMessage(String message, boolean... isSelected) {
        if (isAdded()) {
            showToast(message, true, isSelected);
        }
    }

    private void showToast(String message, boolean isLong, boolean... isSelected) {
        if (getContext() == null) {
            return;
        }
        Toaster toaster = ToastDispatcher.makeText(getContext(), message);
        if (isLong) {
            toaster.withDuration(Toast.LENGTH_LONG);
        }
        // The first optional flag decides whether the toast icon is shown; with no flag the icon
        // is hidden.
        if (isSelected.length > 0) {
            toaster.setIconVisible(isSelected[0]);
        } else {
            toaster.setIconVisible(false);
        }
        toaster.show();
    }

    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            if (loadingView == null) {
                loadingView = loadingViewFactory.createView(getContext());
            }
            // Example: two showLoading(true) calls add the view once and leave the count at 2. The
            // first false call leaves 1 and keeps the view; the second brings the count to 0 and
            // removes it. Any extra false calls are clamped back to 0.
            if (loadingCount == 0) {
                decorView.addView(loadingView, -1, -1);
                startLoadingAnimation(loadingView);
            }
            loadingCount++;
        } else {
            loadingCount--;
            if (loadingCount <= 0) {
                if (loadingView != null) {
                    decorView.removeView(loadingView);
                    stopLoadingAnimation(loadingView);
                }
                loadingCount = 0;
            }
        }
    }


    public abstract void initViews(View contentView);

    public void onViewClick(View v) {

    }

    public void showDialog(FragmentManager manager) {
        show(manager, getDialogTag());
    }

    public String getDialogTag() {
        // The class name is the default tag, so show's duplicate check treats all instances of one
        // subclass as the same dialog.
        return getClass().getName();
    }

    public interface ViewFactory {
        View createView(Context context);
    }
}
