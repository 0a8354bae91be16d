/*
 * Click listener that sends a tap to BaseNewsItemViewHolder.handleClick with action code 8. It
 * uses the BaseViewHolder and NewsListModel captured at construction; the View passed to onClick
 * is not used.
 */
package com.brisaren.bizbase.biz.adapter;

import android.view.View;

import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.model.NewsListModel;

class ActionClick8Listener implements View.OnClickListener {
    final BaseNewsItemViewHolder holder;
    final BaseViewHolder viewHolder;
    final NewsListModel model;

    ActionClick8Listener(BaseNewsItemViewHolder baseNewsItemViewHolder, BaseViewHolder baseViewHolder, NewsListModel newsListModel) {
        this.holder = baseNewsItemViewHolder;
        this.viewHolder = baseViewHolder;
        this.model = newsListModel;
    }

    @Override
    public void onClick(View v) {
        this.holder.handleClick(this.viewHolder, 8, this.model);
    }
}
