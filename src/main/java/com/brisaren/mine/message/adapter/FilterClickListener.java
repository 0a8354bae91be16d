/*
 * Tap handler for one filter chip that sends the filter and its row position to the adapter's
 * current FilterSelectListener, if one is set.
 */
package com.brisaren.mine.message.adapter;

import android.view.View;

import com.brisaren.mine.message.model.FilterModel;

class FilterClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    final FilterModel filter;
    /**
     * The position is captured at bind time; the adapter creates a new listener on every bind, so
     * it matches the row as last bound.
     */
    final int position;
    FilterClickListener(FilterAdapter f,FilterModel ff,int position) {
        this.adapter = f;
        this.filter = ff;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(adapter.listener != null){
            adapter.listener.onFilterSelected(this.filter,this.position);
        }
    }
}
