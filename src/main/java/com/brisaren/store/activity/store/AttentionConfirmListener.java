/*
 * Handles the result of a follow or unfollow request for a news item's member, updating the model
 * and the store detail screen only when the request succeeds; a failure changes nothing.
 */
package com.brisaren.store.activity.store;

import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;

class AttentionConfirmListener implements MemberAttentionHelper.MemberAttentionCallback {

    final StoreDetailActivity activity;
    final boolean flag;
    final NewsListModel model;

    AttentionConfirmListener(StoreDetailActivity activity, boolean flag, NewsListModel model) {
        this.activity = activity;
        this.flag = flag;
        this.model = model;
    }

    @Override
    public void onSuccess() {
        // Both branches amount to setting attention to flag, the state the request asked for.
        if ( flag ) {
            model.setAttention( true );
        } else {
            model.setAttention( false );
        }

        activity.updateMemberAttention( model.getMemberId(), model.getAttention() );
    }

    @Override
    public void onFailure() {

    }
}
