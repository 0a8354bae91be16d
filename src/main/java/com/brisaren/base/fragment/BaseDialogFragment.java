/*
 * Base of the app's fragments, shown in a container or alone as a dialog. onCreate hands the
 * arguments to two hooks. onViewCreated then calls the view hooks, attachContext and runInitData
 * in a fixed order. Clicks, exit animations, loading and messages pass through here. Loading and
 * messages go to the host activity when it can show them.
 */
package com.brisaren.base.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brisaren.base.R;
import com.brisaren.base.common.commonlib.activity.BaseActivity;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.device.DeviceUtils;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.toast.ToastUtils;

/**
 * Base of the app's fragments (shown in a container, or as a dialog when shown alone). It inflates
 * getLayoutId() and calls the hooks in this order: initArguments, the view hooks
 * (initView/initViews/bindViews/onViewCreated), attachContext, initData. Clicks go to onViewClicked/onViewClick,
 * rapid repeats dropped; loading and messages go to the host activity.
 */
public abstract class BaseDialogFragment extends DialogFragment implements MessageHost, ActivityHost,
        View.OnClickListener {

    /**
     * Stored by setListener for subclasses that take one.
     */
    private Marker listener;
    /**
     * Starts at -1, which gives no custom exit animation.
     */
    private int animType = -1;

    @LayoutRes
    public abstract int getLayoutId();

    public void setListener(Marker listener) {
        this.listener = listener;
    }

    /** The exit animation: 0 bottom, 1 left, 2 right, 3 fade; other values none. */
    public void setAnimType(int animType) {
        this.animType = animType;
    }

    public void attachContext(Context context) {
    }

    public void initArguments(Bundle arguments) {
    }

    public void onInitArguments(Bundle arguments) {
    }

    public void initView(View view) {
    }

    public void initViews(View view) {
    }

    public void bindViews(View view) {
    }

    public void onViewCreated(View view) {
    }

    public void initData(Context context) {
    }

    public void onViewClicked(View view) {
    }

    public void onViewClick(View view) {
    }

    /** The activity the fragment is attached to (null when detached). */
    public BaseActivity getHostContext() {
        // The host must be a BaseActivity or the cast throws; this is null before attach and after
        // detach.
        return (BaseActivity) getActivity();
    }

    public BaseActivity getAttachedContext() {
        return getHostContext();
    }

    public BaseActivity getBaseActivity() {
        return getHostContext();
    }

    public BaseActivity getHostActivity() {
        return getHostContext();
    }

    /**
     * All three conditions must hold: resumed, not hidden, and the current page of a ViewPager.
     */
    public boolean isFragmentVisible() {
        return isResumed() && !isHidden() && getUserVisibleHint();
    }

    public void showConfirmWithButtons(String tip, String cancelText, String sureText,
                                       DialogInterface.OnClickListener cancelCallback,
                                       DialogInterface.OnClickListener sureCallback) {
        // Does nothing while detached, since there is then no activity to show the dialog.
        if (getHostContext() != null) {
            getHostContext().showConfirmWithButtons(tip, cancelText, sureText, cancelCallback, sureCallback);
        }
    }

    /** True when the fragment consumed the back key. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without arguments gets an empty Bundle, so both hooks never receive
        // null.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        initArguments(arguments);
        onInitArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view hooks run before attachContext and initData, so views are found before data
        // fills them.
        initView(view);
        initViews(view);
        bindViews(view);
        onViewCreated(view);
        attachContext(getContext());
        // Goes through runInitData instead of calling initData, so a subclass can delay loading.
        runInitData();
    }

    /** Runs initData once the view is made (LazyFragment defers it to the first visible moment). */
    protected void runInitData() {
        initData(getContext());
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the last one is dropped before either hook sees it.
        if (DeviceUtils.isRapidClick()) {
            return;
        }
        // Both hooks get each accepted click, so a subclass overrides whichever one it uses.
        onViewClicked(v);
        onViewClick(v);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only exit animations are replaced, and only while a context exists to load them.
        if (!enter && getContext() != null) {
            int[] exits = {R.anim.sdk_commonlib_bottom_out, R.anim.sdk_commonlib_left_out,
                    R.anim.sdk_commonlib_right_out, R.anim.sdk_commonlib_fade_out};
            // For example, animType 2 loads the right-out animation, while -1 or 4 falls through
            // to the default.
            if (animType >= 0 && animType < exits.length) {
                return AnimationUtils.loadAnimation(getContext(), exits[animType]);
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void showLoading(boolean show) {
        // When the activity can't show loading, nothing happens.
        if (getActivity() instanceof MessageHost) {
            ((MessageHost) getActivity()).showLoading(show);
        }
    }

    @Override
    public void showMessage(String message, boolean... isStandard) {
        if (getActivity() instanceof MessageHost) {
            ((MessageHost) getActivity()).showMessage(message, isStandard);
        } else if (getContext() != null) {
            // Without a MessageHost activity the message is shown as a toast, if a context exists.
            ToastUtils.showMessage(getContext(), message, true, isStandard);
        }
    }
}
