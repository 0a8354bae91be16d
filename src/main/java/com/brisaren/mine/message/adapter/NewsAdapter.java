/*
 * Recycler adapter for news messages: onCreateViewHolder inflates the item layout and copies
 * answerMode and the action listener into each new BaseMsgItemViewHolder, convert passes binding
 * to the holder's bindItem, and onBindViewHolder sets iv_ge by position.
 */
package com.brisaren.mine.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.mine.R;

public class NewsAdapter extends BaseQuickAdapter<MsgNewsModel, BaseMsgItemViewHolder> {

    public NewsAdapter(Context ctx){
        this.context=ctx;
    }
    /**
     * Copied into holders only in onCreateViewHolder, so setAnswerMode must be called before rows
     * are first created to take effect on every row.
     */
    private int answerMode;
    public void setAnswerMode(int answerMode) {
        this.answerMode = answerMode;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseMsgItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The last row hides iv_ge and all others show it; with 3 items only position 2 hides it.
        // Both branches are set because holders are recycled across positions.
        if(position == getItemCount()-1){
            holder.setVisible(R.id.iv_ge,false);
        }else{
            holder.setVisible(R.id.iv_ge,true);
        }
    }

    @NonNull
    @Override
    public BaseMsgItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.mine_msg_news_item_layout, viewGroup, false);
        BaseMsgItemViewHolder holder = new BaseMsgItemViewHolder(itemView);

        holder.setAnswerMode(answerMode);
        // The listener is copied here, not read from the adapter later, so calling
        // setOnItemClickListener after rows exist leaves those holders with the old value.
        holder.setListener(listener);
        this.bindItemClick(holder);
        return holder;
    }

    @Override
    protected void convert(BaseMsgItemViewHolder holder, MsgNewsModel item) {
        holder.bindItem(holder,item);
    }

    public interface NewsActionListener {
        public void onAction(Integer actionType,MsgNewsModel attentionModel);
    }

    private NewsActionListener listener;

    public void setOnItemClickListener(NewsActionListener listener) {
        this.listener = listener;
    }

}
