/*
 * Applies a follow or unfollow result to one news item. On success it writes the requested state
 * into the model and asks the attached fragment to update that member's attention. A failure
 * changes nothing.
 */
package com.brisaren.store.detail;

import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;

class NewsAttentionCallback implements MemberAttentionHelper.MemberAttentionCallback {

    final NewsActionPresenter presenter;

    final boolean attention;

    final NewsListModel model;

    NewsAttentionCallback(NewsActionPresenter presenter, boolean attention, NewsListModel model) {
        this.presenter = presenter;
        this.attention = attention;
        this.model = model;
    }

    @Override
    public void onSuccess() {
        // With no fragment attached, the model is not updated either, because the write sits
        // inside this check.
        if (presenter.getView() != null) {
            if (attention) {
                model.setAttention(true);
            } else {
                model.setAttention(false);
            }
            // Reads the flag back from the model after writing it, so the fragment receives the
            // requested state.
            presenter.getView().updateAttention(model.getMemberId(), model.getAttention());
        }
    }

    @Override
    public void onFailure() {

    }


}
