/*
 * Adapter that places an optional header view at position 0 and an optional footer view at the
 * last position around an inner list adapter, shifting inner positions by the header count. Types
 * 10000 and 10001 mark the two fixed rows, and each new holder for them gets the same single View.
 * Other calls go to the inner adapter with the position shifted down. An observer on the inner
 * adapter forwards its changes shifted up. A page counter starting at 1 is kept for callers;
 * onPageLoaded advances it and reset sets it back.
 */
package com.brisaren.base.common.recyclerload.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Wraps a list adapter with the pull-to-refresh header at position 0 and the load-more footer at
 * the end, and counts the pages loaded since the last {@link #reset()}.
 */
public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The inner adapter must not return these type values, because onCreateViewHolder would then
     * build a header or footer holder for its rows.
     */
    static final int TYPE_REFRESH_HEADER = 10000;
    static final int TYPE_FOOTER = 10001;

    private final RecyclerView.Adapter innerAdapter;
    private View headerView;
    private View footerView;
    /**
     * Only stored here and read back through getPageSize; the default is 20.
     */
    private int pageSize = 20;
    private int currentPage = 1;

    public WrapperAdapter(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
        // Registered once in the constructor, so every notify call on the inner adapter reaches
        // this adapter.
        adapter.registerAdapterDataObserver(new InnerObserver());
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Back to the first page, after the list is filled anew.
     */
    public void reset() {
        currentPage = 1;
    }

    int getCurrentPage() {
        return currentPage;
    }

    void onPageLoaded() {
        currentPage++;
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    private int headerCount() {
        return headerView != null ? 1 : 0;
    }

    private boolean hasFooter() {
        return footerView != null;
    }

    public boolean isHeader(int position) {
        return headerView != null && position == 0;
    }

    public boolean isFooter(int position) {
        // Relies on getItemCount; with a header, 5 inner items and a footer, the count is 7 and
        // the footer sits at position 6.
        return footerView != null && position == getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        // Example: with a header, wrapper position 3 is inner position 2.
        return innerAdapter.getItemViewType(position - headerCount());
    }

    @Override
    public long getItemId(int position) {
        if (isHeader(position) || isFooter(position)) {
            // The fixed rows have no stable id.
            return RecyclerView.NO_ID;
        }
        return innerAdapter.getItemId(position - headerCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            // The same view object is reused each time; detach removes it from any old parent
            // first, because a view that still has a parent cannot be added to another.
            return new FixedViewHolder(detach(headerView));
        }
        if (viewType == TYPE_FOOTER) {
            return new FixedViewHolder(detach(footerView));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The fixed rows have nothing to bind; they show whatever their own view currently holds.
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - headerCount());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - headerCount(), payloads);
    }

    @Override
    public int getItemCount() {
        // Example: header + 5 items + footer gives 7; with an empty inner adapter the count is
        // still 2.
        return headerCount() + innerAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            // Replaces any span lookup already set on the grid. It is checked only at attach time,
            // so a layout manager set after attaching is not covered.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with 3 spans, the header and footer each take all 3 columns and
                    // every list item takes 1.
                    return isHeader(position) || isFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Passes the list adapter's changes on, shifted past the header.
     */
    private class InnerObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner position 0 becomes wrapper position 1 when a header is present.
            notifyItemRangeChanged(positionStart + headerCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + headerCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A moved range triggers a full refresh instead of a shifted move.
            notifyDataSetChanged();
        }
    }
}
