/*
 * Recycler adapter for NewsUserModel rows. It inflates one row layout per new holder, wires item
 * clicks through the base adapter once per holder, and gives each model to
 * NewsStarItemViewHolder.bind to fill the row.
 */
package com.brisaren.bizbase.biz.star.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.model.NewsUserModel;

/**
 * 名人堂列表
 */
public class NewsStarAdapter extends BaseQuickAdapter<NewsUserModel, NewsStarItemViewHolder> {

    public NewsStarAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(NewsStarItemViewHolder holder, NewsUserModel newsBaseModel) {
        // The holder is passed to its own bind because bind fills views through a BaseViewHolder
        // argument.
        holder.bind(holder, newsBaseModel);
    }

    @NonNull
    @Override
    public NewsStarItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.news_list_star_item_layout, parent, false);
        NewsStarItemViewHolder holder = new NewsStarItemViewHolder(view);
        // Clicks are wired here, once for each created holder, rather than on every convert call.
        bindItemClick(holder);
        return holder;
    }
}
