/*
 * Runs after MemberShielder finishes shielding a member for NewsListActionPresenter. On success it
 * hands the original item to the view's shieldNewsUser. On failure it does nothing.
 */
package com.brisaren.news.feed;

import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.MemberShielder;

class NewsBlockCallback implements MemberShielder.MemberDisableCallback {
        final NewsListActionPresenter presenter;
        final NewsListModel model;

        NewsBlockCallback(NewsListActionPresenter presenter, final NewsListModel model) {
            this.presenter = presenter;
            this.model = model;
        }

        @Override
        public void onSuccess() {
            // The item was captured when the shield began, so the view learns which item's member
            // was shielded.
            if (this.presenter.getView() != null) {
                this.presenter.getView().shieldNewsUser(model);
            }
        }

        @Override
        public void onFailure() {
        }
    }
