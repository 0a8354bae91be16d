/*
 * Finishes a follow or unfollow started by SearchUserPresenter.updateAttention. On success it
 * writes the requested state into the item and passes the member id and the new state to the
 * view's updateAttention. On failure nothing changes.
 */
package com.brisaren.news.feed;

import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;

class SearchUserAttentionCallback implements MemberAttentionHelper.MemberAttentionCallback {

        final boolean attention;
        final NewsListModel model;
        final SearchUserPresenter presenter;

        SearchUserAttentionCallback(final SearchUserPresenter presenter, boolean attention, NewsListModel model) {
            this.presenter = presenter;
            this.attention = attention;
            this.model = model;
        }

        @Override
        public void onSuccess() {
            // With no attached view the model is not updated either, so the model and the screen
            // stay in agreement.
            if (this.presenter.getView() != null) {
                if (this.attention) {
                    this.model.setAttention(true);
                } else {
                    this.model.setAttention(false);
                }
                // Reads the state back from the model, so the view receives whatever setAttention
                // stored.
                this.presenter.getView().updateAttention(this.model.getMemberId(), this.model.getAttention());
            }
        }

        @Override
        public void onFailure() {
        }
    }
