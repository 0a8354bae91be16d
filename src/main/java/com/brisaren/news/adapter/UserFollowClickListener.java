/*
 * Handles taps on the follow button in NewsUserFollowAdapter rows. Unless ClickThrottle reports a
 * fast repeat click, it hands the row's model to the adapter's OnFollowListener, and does nothing
 * when none is registered.
 */
package com.brisaren.news.adapter;

import android.view.View;

import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.bizbase.model.NewsUserModel;

class UserFollowClickListener implements View.OnClickListener {

    final NewsUserModel model;
    final NewsUserFollowAdapter owner;

    UserFollowClickListener(NewsUserFollowAdapter owner, NewsUserModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if(owner.listener != null){
            owner.listener.onFollow(model);
        }
    }
}
