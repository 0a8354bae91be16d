package com.brisaren.base.core.ui.fragment;

import com.brisaren.base.fragment.BaseDialogFragment;

/**
 * A fragment (e.g. a page of a ViewPager) whose initData(Context) runs once, when it is first
 * visible (resumed, not hidden, the user-visible page), rather than as soon as its view is made.
 */
public abstract class LazyFragment extends BaseDialogFragment {

    private boolean viewCreated;
    private boolean loadPosted;
    private boolean dataLoaded;

    @Override
    protected void runInitData() {
        viewCreated = true;
        loadIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        loadPosted = false;
        dataLoaded = false;
    }

    /** Posted to the view, so initData runs once the view is attached to the window (visible). */
    private void loadIfVisible() {
        if (viewCreated && !loadPosted && isFragmentVisible()) {
            loadPosted = true;
            getView().post(this::loadOnce);
        }
    }

    private void loadOnce() {
        if (viewCreated && !dataLoaded) {
            dataLoaded = true;
            initData(getContext());
        }
    }

    /** True once initData has run. */
    public boolean isViewReady() {
        return dataLoaded;
    }

    /** True while this is the page the user sees. */
    public boolean isCurrentPage() {
        return isFragmentVisible();
    }
}
