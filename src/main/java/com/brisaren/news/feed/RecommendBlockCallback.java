/*
 * Runs after a member is shielded from MemberRecommendPresenter. On success it calls the view's
 * onShieldNews without passing which item was affected. Failure is ignored.
 */
package com.brisaren.news.feed;

import com.brisaren.bizbase.social.action.MemberShielder;

class RecommendBlockCallback implements MemberShielder.MemberDisableCallback {
        final MemberRecommendPresenter presenter;

        RecommendBlockCallback(final MemberRecommendPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess() {
            if (this.presenter.getView() != null) {
                this.presenter.getView().onShieldNews();
            }
        }

        @Override
        public void onFailure() {
        }
    }
