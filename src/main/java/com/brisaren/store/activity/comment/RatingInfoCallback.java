/*
 * Ignores which rating item changed and its new score; any change only makes the publish activity
 * re-evaluate its publish button.
 */
package com.brisaren.store.activity.comment;

import com.brisaren.bizbase.biz.store.model.RatingInfo;
import com.brisaren.store.adapter.RatingAdapter;

/** 评分项分数变化回调：刷新「发布」按钮的可用状态。 */
class RatingInfoCallback implements RatingAdapter.RatingListener {
    final StoreCommentPublishActivity activity;

    RatingInfoCallback(StoreCommentPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScoreChanged(RatingInfo info, String score) {
        activity.updatePublishButton();
    }
}
