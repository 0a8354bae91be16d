/*
 * Shows a list of AddressModel rows. onCreateViewHolder inflates a row, wraps it in an
 * AddressViewHolder and attaches item clicks, and convert passes each row's model to that holder
 * to fill the views.
 */
package com.brisaren.bizbase.biz.position.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.position.model.AddressModel;

public class AddressAdapter extends BaseQuickAdapter<AddressModel, AddressViewHolder> {

    public AddressAdapter(Context context) {
        // This context is the one used to inflate every row in onCreateViewHolder.
        this.context = context;
    }

    @Override
    protected void convert(AddressViewHolder holder, AddressModel data) {
        holder.bindItemCompat(holder, data);
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while the list itself adds the row as a child.
        View view = LayoutInflater.from(context).inflate(R.layout.address_list_item_layout, parent, false);
        AddressViewHolder addressViewHolder = new AddressViewHolder(view);
        bindItemClick(addressViewHolder);
        return addressViewHolder;
    }
}
