/*
 * Click listener that routes a tap to BaseNewsItemViewHolder.handleClick with action code 5. It
 * also passes the row's BaseViewHolder and NewsListModel, which are fixed at construction, so a
 * rebound row needs a new listener.
 */
package com.brisaren.bizbase.biz.adapter;

import android.view.View;

import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.model.NewsListModel;

class ActionClick5Listener implements View.OnClickListener {
    final BaseNewsItemViewHolder holder;
    final BaseViewHolder viewHolder;
    final NewsListModel model;

    ActionClick5Listener(BaseNewsItemViewHolder baseNewsItemViewHolder, BaseViewHolder baseViewHolder, NewsListModel newsListModel) {
        this.holder = baseNewsItemViewHolder;
        this.viewHolder = baseViewHolder;
        this.model = newsListModel;
    }

    @Override
    public void onClick(View v) {
        this.holder.handleClick(this.viewHolder, 5, this.model);
    }
}
