/*
 * Contract between a presenter and a list screen: the presenter registers a LoadListener to hear
 * refresh and load-more requests, and answers by handing data back through setData and addData or
 * by reporting a failed load. The many default methods are alternate names that forward to
 * refresh, setNewData, addData, notifyDataChanged or onLoadFailed, so callers using any of those
 * names reach the same few implemented methods.
 */
package com.brisaren.base.presenter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.common.recyclerload.recyclerview.WrapperAdapter;

import java.util.List;

public interface ListDelegate<T,K extends BaseViewHolder> extends BaseQuickAdapter.OnItemClickListener<T,K>{

    interface LoadListener{
        void onRefresh();
        /**
         * The loader shown passes a page number and a page size as these two values.
         */
        void onLoadMore(int offset, int size);
    }

    void setLoadListener(LoadListener listener);

    /**
     * Implementations wire the view's refresh and load-more events to the registered LoadListener
     * here.
     */
    void bindRecyclerView(LRecyclerView recyclerView);

    void refresh();

    void setData(List<T> list);

    void addData(List<T> list);

    WrapperAdapter getWrapperAdapter();

    int getPageSize();

    BaseQuickAdapter<T, K> getAdapter();

    void onLoadFailed();

    void notifyDataChanged();

    boolean isEmpty();

    // The other names the list pages call these by.

    default void startRefresh() {
        // Each of these refresh aliases forwards unchanged to refresh().
        refresh();
    }

    default void reloadData() {
        refresh();
    }

    default void forceRefresh() {
        refresh();
    }

    default void autoRefresh() {
        refresh();
    }

    /**
     * Shows a first page and ends the refresh.
     */
    default void setNewData(List<T> list) {
        // setNewData is the common target of replaceData and onRefreshData.
        setData(list);
        notifyDataChanged();
    }

    default void replaceData(List<T> list) {
        setNewData(list);
    }

    default void appendData(List<T> list) {
        addData(list);
    }

    /**
     * Ends a refresh that failed.
     */
    default void finishRefresh() {
        // Only notifies; no data is changed, so the rows shown before the refresh stay.
        notifyDataChanged();
    }

    default void refreshFailed() {
        finishRefresh();
    }

    default void onRefreshFailed() {
        finishRefresh();
    }

    default void loadMoreFailed() {
        onLoadFailed();
    }

    default void onLoadMoreFailed() {
        onLoadFailed();
    }

    default void loadMoreFail() {
        onLoadFailed();
    }

    default void finishLoadMore() {
        onLoadFailed();
    }

    default void stopLoadMore() {
        onLoadFailed();
    }

    default void reload() {
        refresh();
    }

    default void clearData() {
        refresh();
    }

    default void resetData() {
        refresh();
    }

    default void onLoadFinished() {
        refresh();
    }

    default void onRefreshData(List<T> list) {
        setNewData(list);
    }

    default void onLoadMoreData(List<T> list) {
        addData(list);
    }

    default void onRefreshComplete() {
        finishRefresh();
    }

    default void onRefreshFinished() {
        finishRefresh();
    }

    default void loadFailed() {
        finishRefresh();
    }

    default void onLoadMoreComplete() {
        onLoadFailed();
    }

    default void loadMoreComplete() {
        onLoadFailed();
    }

    default void onLoadMoreFinished() {
        onLoadFailed();
    }

    /**
     * Lets the adapter drop what its rows hold.
     */
    default void release() {
        // Both this and disposeAll act through getAdapter, so the implementation's adapter decides
        // what is dropped.
        getAdapter().release();
    }

    default void disposeAll() {
        getAdapter().disposeAll();
    }

    default void refreshComplete() {
        finishRefresh();
    }
}
