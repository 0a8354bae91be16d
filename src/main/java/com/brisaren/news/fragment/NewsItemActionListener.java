/*
 * Routes item actions from the search fragment's news adapter: action 6 opens the owner's menu for
 * that item, but logged-out users are first sent to YzmLoginActivity.
 */
package com.brisaren.news.fragment;

import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.user.UserSession;

class NewsItemActionListener implements NewsListAdapter.OnItemActionListener {

    final NewsListHelper helper;

    NewsItemActionListener(NewsListHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onItemAction(Integer actionId, NewsListModel news) {
        // Any other action id is ignored.
        if (actionId == 6) {
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(helper.owner);
                // Returns after starting login, so the menu is not shown until the user tries
                // again while logged in.
                return;
            }
            helper.owner.handleNewsAction(news);
        }
    }
}
