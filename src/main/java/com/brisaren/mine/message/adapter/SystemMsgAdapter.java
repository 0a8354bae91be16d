/*
 * Recycler adapter for system messages: onCreateViewHolder inflates the item layout and gives each
 * new SystemMsgItemViewHolder the current action listener, convert passes binding to the holder's
 * bindItem, and onBindViewHolder sets iv_ge by position.
 */
package com.brisaren.mine.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.model.SystemMsgModel;
import com.brisaren.mine.R;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgModel, SystemMsgItemViewHolder> {


    public SystemMsgAdapter(Context context){
        this.context=context;
    }


    @Override
    public void onBindViewHolder(@NonNull SystemMsgItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only the final row hides iv_ge; with 4 items, position 3 hides it. Setting both states
        // keeps recycled holders correct when they move between positions.
        if(position == getItemCount()-1){
            holder.setVisible(R.id.iv_ge,false);
        }else{
            holder.setVisible(R.id.iv_ge,true);
        }
    }

    @NonNull
    @Override
    public SystemMsgItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.mine_msg_system_item_layout, viewGroup, false);
        SystemMsgItemViewHolder holder = new SystemMsgItemViewHolder(itemView);

        // The listener is copied at creation, so setOnItemClickListener has to be called before
        // rows are built for every holder to receive it.
        holder.setListener(listener);
        this.bindItemClick(holder);
        return holder;
    }

    @Override
    protected void convert(SystemMsgItemViewHolder holder, SystemMsgModel item) {
        holder.bindItem(holder, item);
    }

    public interface SystemMsgActionListener {
        public void onAction(Integer type, SystemMsgModel attentionModel);
    }

    private SystemMsgActionListener listener;

    public void setOnItemClickListener(SystemMsgActionListener listener) {
        this.listener = listener;
    }


}
