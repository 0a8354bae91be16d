/*
 * Handles taps on a row's star layout by reporting action code 3, with the model captured at bind
 * time, to the holder's actionListener.
 */
package com.brisaren.bizbase.biz.evaluate.adapter;

import android.view.View;

import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.helper.ClickThrottle;

class NewsEvaluateReplyClickListener implements View.OnClickListener {
    final NewsEvaluateModel model;

    final NewsEvaluateItemViewHolder holder;

    NewsEvaluateReplyClickListener(NewsEvaluateItemViewHolder holder, NewsEvaluateModel model) {
        this.holder = holder;
        this.model = model;
    }


    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle.isFastClick flags are dropped before any listener is called.
        if (ClickThrottle.isFastClick()) return;

        // The listener is read from the holder at click time, so a null listener makes the tap do
        // nothing.
        if (null != holder.actionListener) {
            // 3: star layout tapped
            holder.actionListener.onAction(3, model);
        }
    }


}
