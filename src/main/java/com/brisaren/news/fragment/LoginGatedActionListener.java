/*
 * Reacts to news list item actions from ContentListLoader's adapter, handling only action type 6.
 * A logged-out user gets the login screen, launched from the fragment; a logged-in user gets
 * openUserProfile for the item.
 */
package com.brisaren.news.fragment;

import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.user.UserSession;

class LoginGatedActionListener implements NewsListAdapter.OnItemActionListener {

    final ContentListLoader loader;

    LoginGatedActionListener(ContentListLoader loader){
        this.loader = loader;
    }

    @Override
    public void onItemAction(Integer actionType, NewsListModel listModel) {
        if (actionType.intValue() == 6) {
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.launch(loader.fragment);
            } else {
                loader.fragment.openUserProfile(listModel);
            }
        }
    }

}
