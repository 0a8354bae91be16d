/*
 * Handles actions raised on a list item. For action 6, a logged-out user is sent to
 * YzmLoginActivity; otherwise the item's action sheet opens through
 * MyProductActivity.showItemActions. Other actions are ignored.
 */
package com.brisaren.mine.person.activity.product;

import com.brisaren.base.host.ActivityHost;
import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.user.UserSession;

class ProductItemActionListener implements NewsListAdapter.OnItemActionListener {
    final MineProductListController owner;

    ProductItemActionListener(MineProductListController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemAction(Integer action, NewsListModel model) {
        if (action.intValue() == 6) {
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start((ActivityHost) owner.activity);
            } else {
                (owner.activity).showItemActions(model);
            }

        }
    }
}
