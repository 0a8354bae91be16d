/*
 * Runs after MemberShielder finishes shielding a member for SearchUserPresenter. On success it
 * passes the original item to the view's shieldNews. On failure it does nothing.
 */
package com.brisaren.news.feed;

import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.MemberShielder;

class SearchUserBlockCallback implements MemberShielder.MemberDisableCallback {
        final SearchUserPresenter presenter;
        final NewsListModel model;

        SearchUserBlockCallback(SearchUserPresenter presenter, final NewsListModel model) {
            this.presenter = presenter;
            this.model = model;
        }

        @Override
        public void onSuccess() {
            // The item was captured when the shield began, so the view learns which entry's member
            // was shielded.
            if (this.presenter.getView() != null) {
                this.presenter.getView().shieldNews(model);
            }
        }

        @Override
        public void onFailure() {
        }
    }
