/*
 * Click handler for a followed-user row's button. It reads the holder's listener at click time,
 * does nothing if none is set, and otherwise reports the bound model with a fixed position of 1.
 */
package com.brisaren.mine.person.adapter;

import android.view.View;

import com.brisaren.bizbase.model.NewsUserModel;

class AttentionClickListener implements View.OnClickListener {
    final MyAttentionUserItemViewHolder holder;
    final NewsUserModel model;

    AttentionClickListener(MyAttentionUserItemViewHolder holder, NewsUserModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        if (holder.listener != null){
            holder.listener.onItemClick(1,model);
        }
    }
}
