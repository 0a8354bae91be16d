/*
 * Base RecyclerView adapter that keeps its own list of items, inflates one layout for every row
 * and leaves binding to subclasses. setData replaces the whole list and redraws every row, while
 * removeItem changes one entry and notifies only the rows it moved.
 */
package com.brisaren.base.core.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    protected Context context;
    protected List<T> items = new ArrayList<>();
    private LayoutInflater inflater;

    public ItemAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(Collection<T> items) {
        // The elements are copied into the adapter's own list, so later changes to the passed
        // collection don't show.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindItem(holder, position);

    }

    public abstract void bindItem(ItemViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getData() {
        return items;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent only supplies layout params here; RecyclerView attaches the view itself.
        View itemView = inflater.inflate(getItemLayoutId(), parent, false);
        return new ItemViewHolder(itemView);
    }

    public abstract int getItemLayoutId();


    //移除数据
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        //如果移除的是最后一个，忽略
        if (position != getData().size()) {
            // Rows after the removed one shift up, so their bound positions are refreshed: with 5
            // items, removing index 1 leaves 4 and refreshes indices 1 to 3.
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

}
