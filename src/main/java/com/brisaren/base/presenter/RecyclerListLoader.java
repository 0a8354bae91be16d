/*
 * Connects an LRecyclerView to a LoadListener: bindRecyclerView wraps the lazily created adapter,
 * installs it, and routes the view's refresh and load-more events to the listener. Results come
 * back through setData for a first page and addData for a later page, and addData also decides
 * from the page size whether more pages exist. bindRecyclerView must run before setData, addData
 * or notifyDataChanged, since they use the fields it sets.
 */
package com.brisaren.base.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.callback.LoadCallback;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.common.recyclerload.recyclerview.WrapperAdapter;

import java.util.List;

/**
 * 此类用于封装列表处理逻辑
 */
public abstract class RecyclerListLoader<T, K extends BaseViewHolder> implements ListDelegate<T, K> {

    private LRecyclerView recyclerView;
    private WrapperAdapter wrapperAdapter;
    private BaseQuickAdapter<T, K> adapter;
    private LoadListener loadListener;
    /**
     * Callback from the latest load-more request; addData and onLoadFailed report to it, so they
     * expect a load-more to have started.
     */
    private LoadCallback loadCallback;

    protected abstract BaseQuickAdapter<T, K> createAdapter();

    private void updateNoMore(List<T> list) {
        // A short page means the end: with page size 20, 7 items or null set no-more, while 20
        // items leave loading on.
        if(list == null || list.size() < getPageSize()) {
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
        }
    }

    @Override
    public void bindRecyclerView(LRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A layout manager already set by the caller is kept.
        if(recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }

        wrapperAdapter = new WrapperAdapter(getAdapter());
        wrapperAdapter.setPageSize(getPageSize());
        recyclerView.setAdapter(wrapperAdapter);

        recyclerView.setOnRefreshListener(() -> {
            if(loadListener != null)
                loadListener.onRefresh();
        });
        recyclerView.setOnLoadMoreCallback((page, pageSize, callback) -> {
            // Stored before the listener check, so the callback is saved even when no listener is
            // registered.
            loadCallback = callback;
            if(loadListener != null)
                loadListener.onLoadMore(page, pageSize);
        });
        getAdapter().setOnItemClickListener(this);
    }

    @Override
    public void setData(List<T> list) {
        adapter.setNewData(list);
        wrapperAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete(getPageSize());
    }

    @Override
    public void notifyDataChanged() {
        recyclerView.refreshComplete(getPageSize());
        recyclerView.getAdapter().notifyDataSetChanged();
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
        loadCallback.onFailure();
    }

    @Override
    public WrapperAdapter getWrapperAdapter() {
        return wrapperAdapter;
    }

    @Override
    public boolean isEmpty() {
        return getAdapter().getItemCount() <= 0;
    }

    public BaseQuickAdapter<T, K> getAdapter() {
        // Created once on first use and reused after that.
        if(adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }

    public void refresh() {
        recyclerView.forceRefresh();
    }

    @Override
    public void addData(List<T> list) {
        if(list != null) {
            adapter.addData(list);
        }
        loadCallback.onSuccess();
        updateNoMore(list);
    }


    @Override
    public void setLoadListener(LoadListener listener) {
        loadListener = listener;
    }

    public int getPageSize() {
        return DefaultPageSize.getPageSize(this);
    }


}
