/*
 * Applies a finished collect or uncollect request to one news row. Only onSuccess acts: it sets
 * the model's collection flag to the state given at construction, adjusts the count locally
 * instead of reading it from the response, redraws the count text and icon from the updated model,
 * then passes the model to ModelUpdateNotifier.
 */
package com.brisaren.bizbase.biz.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.base.utils.ModelUpdateNotifier;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.CountFormatter;

import java.io.Serializable;

class CollectCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final BaseNewsItemViewHolder holder;
    final boolean collected;
    final NewsListModel model;
    final BaseViewHolder viewHolder;

    CollectCallback(BaseNewsItemViewHolder baseNewsItemViewHolder, boolean collected, NewsListModel model, BaseViewHolder viewHolder) {
        this.holder = baseNewsItemViewHolder;
        this.collected = collected;
        this.model = model;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        if (this.collected) {
            this.model.setCollection(true);
            this.model.setCollectionCount(this.model.getCollectionCount() + 1);
        } else {
            this.model.setCollection(false);
            // Decrement is clamped at zero: a count of 3 becomes 2, but a count of 0 stays 0
            // instead of going to -1.
            if (this.model.getCollectionCount() > 0) {
                this.model.setCollectionCount(this.model.getCollectionCount() - 1);
            } else {
                this.model.setCollectionCount(0);
            }
        }
        ImageView imageView = (ImageView) this.viewHolder.getView(R.id.iv_news_collect);
        ((TextView) this.viewHolder.getView(R.id.tv_collect)).setText(CountFormatter.formatCount(this.model.getCollectionCount()));
        // The icon is read back from the model just updated, so it always matches the flag set
        // above.
        if (this.model.getCollection()) {
            imageView.setImageResource(R.drawable.biz_news_list_has_collect);
        } else {
            imageView.setImageResource(R.drawable.biz_news_list_not_collect);
        }
        ModelUpdateNotifier.getInstance().notifyUpdate(this.model);
    }
}
