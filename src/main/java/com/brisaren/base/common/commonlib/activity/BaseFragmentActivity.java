/*
 * Activity base that adds fragment management on top of RxBaseActivity. It adds or replaces
 * BaseDialogFragment instances in containers with optional slide or fade animations, and applies
 * the theme's activity open and close animations on start and finish. Back presses are first
 * offered to the deepest visible BaseDialogFragment and its BaseDialogFragment parents, and reach
 * the activity only if none consumes them. The fragment manager and animation ids are set in
 * onCreate before the base class setup runs.
 */
package com.brisaren.base.common.commonlib.activity;

import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brisaren.base.R;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.fragment.Marker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

public abstract class BaseFragmentActivity extends RxBaseActivity {

    private FragmentManager fragmentManager;

    /**
     * Animation resource ids read from the theme; each stays 0 when the theme lacks it or the
     * lookup fails.
     */
    private int openEnterAnimId;
    private int openExitAnimId;
    private int closeEnterAnimId;
    private int closeExitAnimId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both run before super.onCreate, so the fragment manager is ready when the base class
        // calls initData and initView.
        initTransitionAnim();
        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
    }

    public void replaceFragment(BaseDialogFragment destFragment, String destTag, @IdRes int containerId) {
        if (isFinishing()) {
            return;
        }
        if (destFragment != null) {
            // A null fragment is ignored; commitAllowingStateLoss lets this run after state is
            // saved.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // 4 has no animation
            setTransitionAnim(transaction, 4);
            transaction.replace(containerId, destFragment, destTag);
            transaction.commitAllowingStateLoss();
        }
    }

    private void initTransitionAnim() {
        try {
            // Resolves the theme's windowAnimationStyle, then reads the open-enter and close-exit
            // ids, then the open-exit and close-enter ids from that style. Any exception is
            // printed, the remaining ids keep their values, and the open pair is still applied.
            if (getTheme() != null) {

                int animationStyleId = 0;
                TypedArray windowStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
                animationStyleId = windowStyle.getResourceId(0, 0);
                windowStyle.recycle();

                TypedArray activityStyle = getTheme().obtainStyledAttributes(animationStyleId, new int[]{android.R.attr.activityOpenEnterAnimation, android.R.attr.activityCloseExitAnimation});
                openEnterAnimId = activityStyle.getResourceId(0, 0);
                closeExitAnimId = activityStyle.getResourceId(1, 0);
                activityStyle.recycle();

                activityStyle = getTheme().obtainStyledAttributes(animationStyleId, new int[]{android.R.attr.activityOpenExitAnimation, android.R.attr.activityCloseEnterAnimation});
                openExitAnimId = activityStyle.getResourceId(0, 0);
                closeEnterAnimId = activityStyle.getResourceId(1, 0);
                activityStyle.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        overridePendingTransition(openEnterAnimId, openExitAnimId);
    }

    public <T extends BaseDialogFragment> T addFragment(Class<T> tClass, String destTag, @IdRes int containerId, boolean needBackStack, Bundle bundle
            , Marker listener) {
        return addFragmentWithAnim(tClass, destTag, containerId, needBackStack, bundle, listener, 0);
    }

    public <T extends BaseDialogFragment> T addFragmentWithAnim(Class<T> tClass, String destTag, @IdRes int containerId, boolean needBackStack, Bundle bundle
            , Marker listener, @FragmentAnimType int animType) {
        // Only commits on the main thread; from any other thread nothing is added and null is
        // returned.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return commitFragment(tClass, destTag, containerId, needBackStack, bundle, listener, animType);
        }
        return null;
    }

    private <T extends BaseDialogFragment> T commitFragment(Class<T> tClass, String destTag, @IdRes int containerId, boolean needBackStack, Bundle bundle
            , Marker listener, @FragmentAnimType int animType) {
        if (isFinishing()) {
            return null;
        }

        // A fragment already holding destTag is removed and detached in the same transaction, so
        // the tag maps only to the new instance.
        Fragment topTFragment = fragmentManager.findFragmentByTag(destTag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setTransitionAnim(transaction, animType);
        if (topTFragment != null) {
            transaction.remove(topTFragment);
            transaction.detach(topTFragment);
        }

        T destFragment = null;
        try {
            // Needs a no-argument constructor the class can reach; if creation fails, the error is
            // printed, a toast is shown and null is returned without committing.
            destFragment = tClass.newInstance();
            destFragment.setArguments(bundle);
            destFragment.setListener(listener);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (destFragment == null) {
            showMessage("fragment is null");
            return null;
        }
        transaction.add(containerId, destFragment, destTag);
        if (needBackStack) {
            // Unnamed back stack entry; unless a fragment consumes the back press, it reverses
            // this add.
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
        return destFragment;
    }

    /**
     * Sets only enter and exit animations, so popping the back stack uses no custom animation.
     */
    private void setTransitionAnim(FragmentTransaction transaction, @FragmentAnimType int animType) {
        // 0: bottom, 1: left, 2: right, 3: fade; any other value: no animation
        switch (animType) {
            case 1:
                transaction.setCustomAnimations(R.anim.sdk_commonlib_left_in, R.anim.sdk_commonlib_left_out);
                break;
            case 2:
                transaction.setCustomAnimations(R.anim.sdk_commonlib_right_in, R.anim.sdk_commonlib_right_out);
                break;
            case 0:
                transaction.setCustomAnimations(R.anim.sdk_commonlib_bottom_in, R.anim.sdk_commonlib_bottom_out);
                break;
            case 3:
                transaction.setCustomAnimations(R.anim.sdk_commonlib_fade_in, R.anim.sdk_commonlib_fade_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the theme's close animations replace the default
        // transition.
        overridePendingTransition(closeEnterAnimId, closeExitAnimId);
    }

    @Override
    public void onBackPressed() {
        BaseDialogFragment topFragment = findTopFragment(fragmentManager);
        if (canHandleBack(topFragment)) {
            //true表示fragment消耗了返回事件
            return;
        }
        super.onBackPressed();
    }

    /**
     * Offers the back press to the fragment, then to each ancestor while the parent is a
     * BaseDialogFragment; a parent of another type ends the search with false.
     */
    private boolean canHandleBack(BaseDialogFragment fragment) {
        if (fragment == null) {
            return false;
        }
        //false表示fragment没有消耗这个消息
        if (fragment.onBackPressed()) {
            return true;
        }
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof BaseDialogFragment) {
            BaseDialogFragment parentFragment = (BaseDialogFragment) parent;
            return canHandleBack(parentFragment);
        }
        return false;
    }

    private BaseDialogFragment findTopFragment(FragmentManager fragmentManager) {
        return findTopFragmentIn(fragmentManager, null);
    }

    /**
     * Scans fragments from last added to first and takes the first BaseDialogFragment that is
     * resumed, not hidden and user-visible, then repeats inside its child manager with it as the
     * fallback. Example: visible A holds visible child B, so B is returned; if B is hidden, A is
     * returned. With no match, defaultFragment comes back, which is null at the top level.
     */
    private BaseDialogFragment findTopFragmentIn(FragmentManager fragmentManager, BaseDialogFragment defaultFragment) {
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList == null) {
            return defaultFragment;
        }
        for (int index = fragmentList.size() - 1; index >= 0; index--) {
            Fragment current = fragmentList.get(index);
            if (current instanceof BaseDialogFragment) {
                if (current.isResumed() && !current.isHidden() && current.getUserVisibleHint()) {
                    //find the current visible fragment
                    return findTopFragmentIn(current.getChildFragmentManager(), (BaseDialogFragment) current);
                }
            }
        }
        return defaultFragment;
    }

    /**
     * Source-only marker with no members; it documents the int animation type but does not limit
     * its values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface FragmentAnimType {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
