/*
 * RecyclerView adapter for followed users. It inflates rows itself instead of passing a layout id
 * to super, gives each new holder the current item listener and delegates binding to
 * MyAttentionUserItemViewHolder.bind. It also hides the row separator on the last position.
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

public class MyAttentionUserAdapter extends BaseQuickAdapter<NewsUserModel,MyAttentionUserItemViewHolder> {

    private AttentionItemListener listener;

    public MyAttentionUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MyAttentionUserItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Both branches are needed because holders are recycled. With 5 items, position 4 hides
        // iv_ge and positions 0 to 3 show it.
        if (position == getItemCount()-1){
            holder.setVisible(R.id.iv_ge,false);
        }else {
            holder.setVisible(R.id.iv_ge,true);
        }

    }

    @NonNull
    @Override
    public MyAttentionUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.mine_user_attention_item_layout, parent, false);
        MyAttentionUserItemViewHolder holder = new MyAttentionUserItemViewHolder(rootView);
        // The listener is copied into the holder only here, so setOnItemClickListener must be
        // called before rows are created for those rows to see it.
        holder.setListener(listener);

        bindItemClick(holder);

        return holder;
    }

    @Override
    protected void convert(MyAttentionUserItemViewHolder holder, NewsUserModel newsUserModel) {
        holder.bind(holder,newsUserModel);
    }

    public void setOnItemClickListener(AttentionItemListener listener) {
        this.listener = listener;
    }

    public interface AttentionItemListener {
        void onItemClick(Integer position, NewsUserModel model);
    }
}
