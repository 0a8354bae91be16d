/*
 * Stores every overall star rating change, from the user or from code, in wholeRatingScore, then
 * rechecks whether publishing is allowed.
 */
package com.brisaren.store.activity.comment;

import per.wsj.library.AndRatingBar;

/** 整体评分变化监听：记录分数并刷新「发布」按钮的可用状态。 */
class RatingBarChangeListener implements AndRatingBar.OnRatingChangeListener {
    final StoreCommentPublishActivity activity;

    RatingBarChangeListener(StoreCommentPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser) {
        activity.wholeRatingScore = rating;
        activity.updatePublishButton();
    }
}
