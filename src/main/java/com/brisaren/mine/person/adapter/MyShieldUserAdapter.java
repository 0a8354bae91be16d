/*
 * RecyclerView adapter for blocked users that works like the followed-user adapter. It inflates
 * the same mine_user_attention_item_layout row itself, gives each new holder the current
 * ShieldItemListener and delegates binding to MyShieldUserItemViewHolder.bind.
 */
package com.brisaren.mine.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.mine.R;

public class MyShieldUserAdapter extends BaseQuickAdapter<NewsUserModel,MyShieldUserItemViewHolder> {

    private ShieldItemListener listener;

    public MyShieldUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MyShieldUserItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Hides iv_ge only on the last row. The visible branch restores it on recycled holders, so
        // with 3 items only position 2 loses it.
        if (position == getItemCount()-1){
            holder.setVisible(R.id.iv_ge,false);
        }else {
            holder.setVisible(R.id.iv_ge,true);
        }

    }

    @NonNull
    @Override
    public MyShieldUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.mine_user_attention_item_layout, parent, false);
        MyShieldUserItemViewHolder holder = new MyShieldUserItemViewHolder(rootView);
        // Holders keep the listener they were created with, so the listener must be set before the
        // list first lays out rows.
        holder.setListener(listener);

        bindItemClick(holder);

        return holder;
    }

    @Override
    protected void convert(MyShieldUserItemViewHolder holder, NewsUserModel newsUserModel) {
        holder.bind(holder,newsUserModel);
    }

    public void setOnItemClickListener(ShieldItemListener listener) {
        this.listener = listener;
    }

    public interface ShieldItemListener {
        void onItemClick(Integer position, NewsUserModel model);
    }
}
