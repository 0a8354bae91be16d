/*
 * Keeps a context and the view a presenter reports to. The view may come through a constructor or
 * attachView. Later code calls isViewAttached before using it, because detachView, detach and
 * destroy all only clear it.
 */
package com.brisaren.base.core.mvp;

import android.content.Context;

/**
 * Presenter base: holds the screen (view) it works for and a context.
 */
public abstract class BasePresenter<V> {

    protected Context context;
    protected V view;

    public BasePresenter() {
    }

    public BasePresenter(Context context) {
        this.context = context;
    }

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        view = null;
    }

    public void detach() {
        detachView();
    }

    public void destroy() {
        detachView();
    }
}
