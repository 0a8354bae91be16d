/*
 * Presenter base that binds to a list and answers its refresh and load-more requests by calling
 * its own refresh and loadMore.
 */
package com.brisaren.base.presenter;

import com.brisaren.base.adapter.BaseViewHolder;

public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder> implements Refreshable<T, K>, ListDelegate.LoadListener {
    public ListDelegate<T, K> view;

    @SuppressWarnings("unchecked")
    public void bindView(ListDelegate<T, ? extends K> view) {
        // a list whose holders are a subclass of K serves as well
        this.view = (ListDelegate<T, K>) view;
        view.setLoadListener(this);
    }

    @Override
    public void onLoadMore(int page, int pageSize) {
        loadMore(page, pageSize);
    }

    @Override
    public void  onRefresh() {
        refresh();
    }

    /**
     * Ignores its argument and asks the bound list to refresh, so bindView must have run first.
     */
    public <P extends String> void reloadData(P p) {
        view.refresh();
    }
}
