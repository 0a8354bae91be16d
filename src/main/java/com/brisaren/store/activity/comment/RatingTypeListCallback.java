/*
 * Fills the publish screen's per-item rating list from the rating type response. The returned
 * score items become the activity's scoreItems and are pushed into its rating adapter. A null
 * response, null content or an error leaves both untouched.
 */
package com.brisaren.store.activity.comment;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.PublishRatingTypeListResponse;

/** 评分项响应回调：用响应数据初始化评分列表并刷新适配器。 */
class RatingTypeListCallback extends ApiCallback<ApiHttpResponse<PublishRatingTypeListResponse>> {
    final StoreCommentPublishActivity activity;

    RatingTypeListCallback(StoreCommentPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(boolean isException, Object data) {
        // 请求失败时不做处理
    }

    @Override
    public void onSuccess(ApiHttpResponse<PublishRatingTypeListResponse> response) {
        if (response == null || response.getContent() == null) {
            return;
        }
        activity.scoreItems = response.getContent().getScoreItemList();
        activity.ratingAdapter.setNewData(activity.scoreItems);
    }
}
