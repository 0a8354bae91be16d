package com.brisaren.base.presenter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.common.recyclerload.recyclerview.WrapperAdapter;

import java.util.List;

/**
 * Contract between a paged list view and what loads its data; item clicks come through the adapter
 * listener.
 */
public interface ListDelegate<T,K extends BaseViewHolder> extends BaseQuickAdapter.OnItemClickListener<T,K>{

    interface LoadListener{
        void onRefresh();
        /**
         * Receives a page number and a page size, despite the offset name.
         */
        void onLoadMore(int offset, int size);
    }

    void setLoadListener(LoadListener listener);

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
}
