/*
 * Recycler adapter for attention messages. onCreateViewHolder inflates the item layout and hands
 * the current action listener to each new AttentionUserItemViewHolder, convert passes binding to
 * the holder's bindItem, and onBindViewHolder sets iv_ge by position. The listener is copied into
 * a holder only when it is created, so setOnItemClickListener has to be called before rows are
 * first built; holders made earlier keep the old value.
 */
package com.brisaren.mine.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.model.MsgAttentionModel;
import com.brisaren.mine.R;

public class AttentionUserAdapter extends BaseQuickAdapter<MsgAttentionModel, AttentionUserItemViewHolder> {

    public AttentionUserAdapter(Context ctx) {
        this.context = ctx;
    }


    @Override
    public void onBindViewHolder(@NonNull AttentionUserItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only the last row hides iv_ge; with 5 items, position 4 hides it and positions 0 to 3
        // show it. Both branches are needed because a recycled holder can move between last and
        // non-last positions.
        if (position == getItemCount() - 1) {
            holder.setVisible(R.id.iv_ge, false);
        } else {
            holder.setVisible(R.id.iv_ge, true);
        }
    }

    @NonNull
    @Override
    public AttentionUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.mine_msg_attention_item_layout, viewGroup, false);
        AttentionUserItemViewHolder holder = new AttentionUserItemViewHolder(itemView);
        holder.setListener(listener);
        this.bindItemClick(holder);
        return holder;
    }

    @Override
    protected void convert(AttentionUserItemViewHolder holder, MsgAttentionModel item) {
        holder.bindItem(holder, item);
    }

    public interface AttentionActionListener {
        public void onAction(Integer type, MsgAttentionModel attentionModel);
    }

    private AttentionActionListener listener;

    public void setOnItemClickListener(AttentionActionListener listener) {
        this.listener = listener;
    }


}
