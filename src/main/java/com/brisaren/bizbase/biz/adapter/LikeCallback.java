/*
 * Applies a finished like or unlike request to one news row. On success it sets the model's like
 * flag to the state passed at construction, moves the like count up or down by one locally,
 * refreshes tv_star and the star icon from the model, then hands the model to ModelUpdateNotifier.
 * onFinish does nothing.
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

class LikeCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final BaseNewsItemViewHolder holder;
    final boolean liked;
    final NewsListModel model;
    final BaseViewHolder viewHolder;

    LikeCallback(BaseNewsItemViewHolder baseNewsItemViewHolder, boolean liked, NewsListModel model, BaseViewHolder viewHolder) {
        this.holder = baseNewsItemViewHolder;
        this.liked = liked;
        this.model = model;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        if (this.liked) {
            this.model.setLikes(true);
            this.model.setLikesCount(this.model.getLikesCount() + 1);
        } else {
            this.model.setLikes(false);
            // Unliking never drives the count negative: 1 becomes 0, and 0 is kept at 0.
            if (this.model.getLikesCount() > 0) {
                this.model.setLikesCount(this.model.getLikesCount() - 1);
            } else {
                this.model.setLikesCount(0);
            }
        }
        TextView starText = (TextView) this.viewHolder.getView(R.id.tv_star);
        ImageView imageView = (ImageView) this.viewHolder.getView(R.id.iv_news_star);
        // Both views are read from the model after the change, so a like on a count of 9 shows the
        // formatted 10 and the filled star.
        starText.setText(CountFormatter.formatCount(this.model.getLikesCount()));
        if (this.model.getLikes()) {
            imageView.setImageResource(R.drawable.biz_news_list_has_star);
        } else {
            imageView.setImageResource(R.drawable.biz_news_list_not_star);
        }
        ModelUpdateNotifier.getInstance().notifyUpdate(this.model);
    }
}
