/*
 * Shows one rating per row: each RatingInfo's name goes to the left text of a StoreRatingWidget,
 * and its score to that widget's rating.
 */
package com.brisaren.bizbase.store.adapter;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.store.model.RatingInfo;
import com.brisaren.bizbase.biz.store.widget.StoreRatingWidget;

/**
 * @description：商户评分适配器
 */
public class StoreRatingAdapter extends BaseQuickAdapter<RatingInfo, BaseViewHolder> {

    public StoreRatingAdapter() {
        super(R.layout.store_item_comment_detail_rating_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, RatingInfo item) {
        // The view with id rating_view must be a StoreRatingWidget, or the cast throws
        // ClassCastException.
        StoreRatingWidget storeRatingWidget = (StoreRatingWidget) helper.getView(R.id.rating_view);
        storeRatingWidget.setLeftText(item.getName());
        storeRatingWidget.setRating(item.getScore());
    }
}
