/*
 * Receives the result of a follow or unfollow request started by NewsItemPresenter.setAttention.
 * On success it stores the requested state on the list model and asks the presenter's view to
 * redraw that member's follow state. Failure does nothing.
 */
package com.brisaren.bizbase.newslist;

import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;

class AttentionCallback
    implements MemberAttentionHelper.MemberAttentionCallback {
    final NewsItemPresenter presenter;
    final boolean attention;
    final NewsListModel model;

    AttentionCallback(NewsItemPresenter presenter, boolean attention, NewsListModel model) {
        this.presenter = presenter;
        this.attention = attention;
        this.model = model;
    }

    @Override
    public void onSuccess() {
        // A callback that arrives after the view is gone leaves the model unchanged.
        if (null != presenter.getView()){
            if (attention) {
                model.setAttention(true);
            }else {
                model.setAttention(false);
            }
            presenter.getView().updateAttention(model.getMemberId(),model.getAttention());
        }
    }

    @Override
    public void onFailure() {
    }
}
