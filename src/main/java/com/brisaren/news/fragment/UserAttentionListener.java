/*
 * Forwards a follow-button press on a user row to the search fragment, reached through the loader,
 * which sends the attention request.
 */
package com.brisaren.news.fragment;

import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.news.adapter.NewsUserFollowAdapter;

 class UserAttentionListener implements NewsUserFollowAdapter.OnFollowListener {

    final RecommendUserPresenter presenter;

    UserAttentionListener(RecommendUserPresenter p) {
        presenter = p;
    }

    @Override
    public void onFollow(NewsUserModel model) {
        presenter.fragment.attentionUser(model);
    }
}
