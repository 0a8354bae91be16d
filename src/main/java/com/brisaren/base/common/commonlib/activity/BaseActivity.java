/*
 * Base activity that wraps each subclass layout in a RelativeLayout so a loading overlay can be
 * stacked on top, runs a fixed setup order in onCreate, and offers shared helpers for toasts,
 * dialogs, keyboard hiding and status bar styling. Subclasses supply the layout id and the
 * initData, initView and initContext hooks. Clicks routed through onClick are throttled before
 * they reach widgetClick. showLoading keeps a counter so nested show and hide calls share one
 * overlay, and pause and resume are reported to the analytics helper.
 */
package com.brisaren.base.common.commonlib.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.brisaren.base.R;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.monitor.umeng.UmengAnalytics;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.toast.ToastUtils;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, MessageHost, ActivityHost {

    /**
     * Set by wrapContent during onCreate; showLoading adds the overlay here, so it must not be
     * called before onCreate has run.
     */
    protected RelativeLayout rootLayout;
    protected Handler handler;
    protected View contentView = null;

    /**
     * Builds the loading overlay; the result is cached in loadingView, so a replacement factory
     * only takes effect if it is set before the first showLoading(true).
     */
    protected ViewFactory viewFactory = new DefaultViewFactory(this);
    protected View loadingView;
    public Context activityContext;
    /**
     * Number of outstanding showLoading(true) calls; the overlay stays attached while it is above
     * zero.
     */
    protected int loadingCount = 0;

    /**
     * Static, so the one-second throttle is shared by every activity of this class rather than
     * kept per screen.
     */
    private static long lastClickTime;

    /**
     * Reports a click as too fast when it comes within 1000 ms of the last accepted one, and only
     * accepted clicks update lastClickTime. Example: accepted at 5000, a click at 5600 gives 600
     * and is rejected while the time stays 5000; a click at 6100 gives 1100 and is accepted and
     * recorded. A gap of zero or less counts as accepted.
     */
    private static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private void logCurrentComponent() {
        ComponentName info = getComponentName();
        LogUtils.logMessage("CurComponent : activity --- " + info.getClassName());
    }


    /**
     * The content fills the new layout; anything added later, such as the loading overlay, is
     * drawn above it.
     */
    protected View wrapContent(View content) {
        rootLayout = new RelativeLayout(getBaseContext());
        rootLayout.addView(content, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        return rootLayout;
    }

    /**
     * Only a child with id animation_view is rotated; a loading view without it is shown without
     * animation.
     */
    protected void startLoadingAnimation(View loadingView) {
        View view = loadingView.findViewById(R.id.animation_view);
        if (view != null) {
            Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.sdk_commonlib_rotate_anim_loading);
            rotateAnim.setInterpolator(new LinearInterpolator());
            view.setAnimation(rotateAnim);
            view.startAnimation(rotateAnim);
        }
    }

    protected void stopLoadingAnimation(View loadingView) {
        View view = loadingView.findViewById(R.id.animation_view);
        if (view != null) {
            view.clearAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }

        widgetClick(v);
    }

    /**
     * 点击事件
     */
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initData runs before the layout is inflated, so getLayoutId and the views
        // can rely on it. The content is inflated with no parent and wrapped before
        // setContentView, status bar styling is applied next, and initView gets the inflated
        // content after it is attached.
        super.onCreate(savedInstanceState);
        activityContext = this;
        handler = new Handler();

        initData();
        contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(wrapContent(contentView));
        setStatusBarColor(getStatusBarColor());
        setStatusBarDarkMode(shouldUseDarkStatusBar());
        initView(contentView);
        initContext(this);
    }

    /**
     * 如果想改变状态栏的颜色，请复写该方法
     */
    protected int getStatusBarColor() {
        return this.getResources().getColor(R.color.white);
    }

    /**
     * 该方法控制状态栏的图标颜色，默认是深色
     */
    protected boolean shouldUseDarkStatusBar() {
        return true;
    }

    /**
     * 设置状态栏目的颜色
     */
    protected void setStatusBarColor(int color) {
        StatusBarHelper.setColor(this, color);
    }

    /**
     * 设置状态栏图标为深色或浅色模式
     */
    protected void setStatusBarDarkMode(boolean shouldUseDarkMode) {
        if (shouldUseDarkMode) {
            StatusBarHelper.setDarkMode(this);
        } else {
            StatusBarHelper.setLightMode(this);
        }
    }

    /**
     * 执行initView()方法之前初始化数据
     */
    public abstract void initData();

    /**
     * 初始化View
     */
    public abstract void initView(View contentView);

    /**
     * 初始化其他配置
     */
    public abstract void initContext(Context context);

    /**
     * 获取布局的ID
     */
    @LayoutRes
    public abstract int getLayoutId();


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengAnalytics.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        logCurrentComponent();
        UmengAnalytics.getInstance().onResume(this);
    }

    @Override
    public boolean showAssist(Bundle args) {
        return super.showAssist(args);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void hideKeyboard() {
        // Uses activityContext, which onCreate sets; does nothing when no view has focus.
        InputMethodManager imm = (InputMethodManager) activityContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Reference counted. Example: show(true) twice attaches the overlay once and leaves the
        // count at 2; the first show(false) drops it to 1 and keeps the overlay; the second drops
        // it to 0 and removes it. Extra hide calls clamp the count back to 0, and calls on a
        // finishing activity are ignored.
        if (isFinishing()) {
            return;
        }
        if (show) {
            if (loadingView == null) {
                loadingView = viewFactory.createView(this);
            }
            if (loadingCount == 0) {
                rootLayout.addView(loadingView,
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                startLoadingAnimation(loadingView);
            }

            loadingCount++;

        } else {
            loadingCount--;
            if (loadingCount <= 0) {
                if (loadingView != null) {
                    rootLayout.removeView(loadingView);
                    stopLoadingAnimation(loadingView);
                }
                loadingCount = 0;
            }
        }
    }

    /**
     * 显示提示
     */
    @Override
    public void showMessage(final String message, boolean... isStandard) {
        // Forwards to ToastUtils with true as the third argument and passes the optional flags
        // through unchanged.
        ToastUtils.showMessage(this, message, true, isStandard);
    }

    public void showAlert(String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(message);
        builder.setPositiveButton(getString(R.string.action_i_know), (dialog, which) -> {
            dialog.dismiss();
        });
        final CustomDialog dialog = builder.create();
        dialog.show();
    }

    public void showAlertWithCallback(String message, final DialogInterface.OnClickListener callback) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(message);
        // The button only calls the callback; unlike showAlert, this lambda does not dismiss the
        // dialog itself.
        builder.setPositiveButton(getString(R.string.action_i_know), (dialog, which) -> {
            if (callback != null) {
                callback.onClick(dialog, which);
            }
        });
        final CustomDialog dialog = builder.create();
        dialog.show();
    }

    public void showIconAlert(@DrawableRes int icon, String tip, final DialogInterface.OnClickListener callback) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setIcon(icon);
        builder.setTitle(tip);
        builder.setPositiveButton(getString(R.string.action_i_know), (dialog, which) -> {
            if (callback != null) {
                callback.onClick(dialog, which);
            }
        });
        final CustomDialog dialog = builder.create();
        dialog.show();
    }

    public void showConfirm(String tip, String msg, DialogInterface.OnClickListener cancelCallback,
                            DialogInterface.OnClickListener sureCallback) {
        // Uses the localized cancel and sure strings as the negative and positive button labels.
        showCustomConfirm(tip, msg,
                getString(R.string.cancel),
                getString(R.string.action_sure),
                cancelCallback, sureCallback);
    }

    public void showConfirmWithButtons(String tip, String msg1, String msg2, final DialogInterface.OnClickListener cancelCallback,
                            final DialogInterface.OnClickListener sureCallback) {
        // Title only, with no message body; msg1 labels the negative button and msg2 the positive
        // one.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(tip);
        builder.setNegativeButton(msg1, (dialog, which) -> {
            if (cancelCallback != null) {
                cancelCallback.onClick(dialog, which);
            }
        });
        builder.setPositiveButton(msg2, (dialog, which) -> {
            if (sureCallback != null) {
                sureCallback.onClick(dialog, which);
            }
        });
        final CustomDialog dialog = builder.create();
        dialog.show();
    }

    public void showCustomConfirm(String tip, String msg, String msg1, String msg2, final DialogInterface.OnClickListener cancelCallback,
                                  final DialogInterface.OnClickListener sureCallback) {
        // Like showConfirmWithButtons, but also sets msg as the dialog message; a null callback
        // leaves that button with no action from this code.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(tip);
        builder.setMessage(msg);
        builder.setNegativeButton(msg1, (dialog, which) -> {
            if (cancelCallback != null) {
                cancelCallback.onClick(dialog, which);
            }
        });
        builder.setPositiveButton(msg2, (dialog, which) -> {
            if (sureCallback != null) {
                sureCallback.onClick(dialog, which);
            }
        });
        final CustomDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Creates the loading overlay view for a given activity.
     */
    public static interface ViewFactory {
        public View createView(BaseActivity context);
    }


}
