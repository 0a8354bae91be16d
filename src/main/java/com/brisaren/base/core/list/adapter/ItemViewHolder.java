/*
 * View holder that remembers each child view it has looked up by id, so repeated binds skip
 * findViewById.
 */
package com.brisaren.base.core.list.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T findView(int resource) {
        View resourceView = views.get(resource);
        if (resourceView == null) {
            resourceView = itemView.findViewById(resource);
            views.put(resource, resourceView);
        }
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) resourceView;
    }
}
