/*
 * Item action handler for the news list built by NewsListLoader. Only action id 6 is handled: a
 * logged-out user gets YzmLoginActivity, while a logged-in user is sent to the item's author
 * through StoreQaFragment. Other ids are ignored.
 */
package com.brisaren.store.home;

import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.user.UserSession;

class LoginRequiredItemListener implements NewsListAdapter.OnItemActionListener {

    final NewsListLoader loader;

    LoginRequiredItemListener(NewsListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemAction(Integer actionId, NewsListModel item) {
        if (actionId == 6) {
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.launch(loader.fragment);
            } else {
                loader.fragment.openNewsAuthor(item);
            }
        }
    }
}
