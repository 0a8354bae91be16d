/*
 * Receives per-item actions from the news adapter and reacts only to action 6, either sending a
 * logged-out user to the login screen or showing the item's menu on the owning fragment.
 */
package com.brisaren.bizbase.newslist;

import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.user.UserSession;

class NewsActionListener implements NewsListAdapter.OnItemActionListener {
    /**
     * This holds the NewsListLoader, not a fragment; the NewsListFragment is reached through the
     * loader's own fragment field.
     */
    final NewsListLoader fragment;

    NewsActionListener(NewsListLoader fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(Integer i, NewsListModel newsListModel) {
        // action 6 opens the item's menu, which needs a logged-in user
        if (i == 6) {
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(fragment.fragment);
            }else {

                fragment.fragment.showNewsMenu(newsListModel);
            }
        }

    }
}
