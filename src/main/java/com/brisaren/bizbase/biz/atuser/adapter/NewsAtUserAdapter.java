/*
 * Turns a list of NewsUserModel items into rows built from news_list_at_user_item_layout.
 * onCreateViewHolder inflates a row, and convert hands each model to the holder's bind, which
 * fills the row.
 */
package com.brisaren.bizbase.biz.atuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.model.NewsUserModel;

public  class NewsAtUserAdapter extends BaseQuickAdapter<NewsUserModel,NewsAtUserItemViewHolder> {

    public NewsAtUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(NewsAtUserItemViewHolder newsAtUserItemViewHolder, NewsUserModel newsUserModel) {
        // The holder passes itself as the BaseViewHolder, so bind writes into this row's own
        // views.
        newsAtUserItemViewHolder.bind(newsAtUserItemViewHolder,newsUserModel);
    }

        @NonNull
    @Override
    public NewsAtUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.news_list_at_user_item_layout, parent, false);
        NewsAtUserItemViewHolder viewHolder = new NewsAtUserItemViewHolder(view);
        // Item-click wiring happens once per created holder here, not again on each bind.
        bindItemClick(viewHolder);
        return viewHolder;
    }
}
