package com.brisaren.base.stateview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a {@link StateView} in the place of a screen's list view and switches it between the
 * list, loading, empty and failure. Subclasses give the list view ({@link #getContentView()} or
 * {@link #createStateView()}).
 */
public class StateViewPresenter {

    protected Context context;
    private StateView stateView;
    private Runnable retryAction;

    public StateViewPresenter(Context context) {
        this.context = context;
    }

    /**
     * The view the states replace.
     */
    public View getContentView() {
        return createStateView();
    }

    public View createStateView() {
        return null;
    }

    /**
     * Built on first use around the content view, which keeps its place in its parent.
     */
    public StateView getStateView() {
        if (stateView == null) {
            stateView = new StateView(context);
            View content = getContentView();
            if (content != null) {
                ViewGroup parent = (ViewGroup) content.getParent();
                if (parent != null) {
                    int index = parent.indexOfChild(content);
                    ViewGroup.LayoutParams params = content.getLayoutParams();
                    parent.removeView(content);
                    parent.addView(stateView, index, params);
                }
                stateView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                stateView.setContentView(content);
            }
            stateView.setRetryListener(v -> {
                if (retryAction != null) {
                    stateView.showLoading();
                    retryAction.run();
                }
            });
        }
        return stateView;
    }

    public StateView getStateLayout() {
        return getStateView();
    }

    /**
     * What a tap on the failure view runs (the page's refresh).
     */
    void setRetryAction(Runnable retryAction) {
        this.retryAction = retryAction;
    }

    public void setEmptySubText(String emptySubText) {
        getStateView().setEmptySubText(emptySubText);
    }

    void setEmptyState(StateViewListPage.EmptyStateProvider provider) {
        getStateView().setEmptyTexts(provider.getEmptyTitle(), null, provider.getEmptyIconRes());
        setEmptySubText(provider.getEmptyMessage());
    }

    public void showContent() {
        getStateView().showContent();
    }

    public void hideLoading() {
        showContent();
    }

    /**
     * The progress view, shown while the first page loads.
     */
    public void showProgress() {
        getStateView().showLoading();
    }

    public void showEmpty() {
        getStateView().showEmpty();
    }

    public void fillEmptyView() {
        showEmpty();
    }

    public void showEmptyState() {
        showEmpty();
    }

    public void showError() {
        getStateView().showError();
    }

    /**
     * Every caller calls this from a request's failure hook: it shows the failure view, which
     * reloads on a tap.
     */
    public void showLoading() {
        showError();
    }

    public void stopRefreshing() {
        showError();
    }

    public void stopRefresh() {
        showError();
    }

    public void finishRefresh() {
        showError();
    }
}
