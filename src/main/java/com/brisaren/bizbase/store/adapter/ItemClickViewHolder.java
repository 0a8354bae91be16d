/*
 * Base holder that turns a click on any view it is registered on into an ItemClickListener call
 * carrying the data last set. Subclasses only register views and call setData when bound.
 */
package com.brisaren.bizbase.store.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 点击item ViewHolder基类
 */
public abstract class ItemClickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * 点击事件回调
     */
    public interface ItemClickListener {
        void onItemClick(View view, Object data);
    }

    protected Object data;
    private ItemClickListener listener;

    public ItemClickViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 设置点击事件监听器
     * @param listener 监听器回调
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set. The data passed is null if setData has not
        // run yet.
        if (listener != null) {
            listener.onItemClick(v, data);
        }
    }

    /**
     * 设置自定义数据
     * @param data 自定义数据
     */
    public void setData(Object data) {
        this.data = data;
    }
}
