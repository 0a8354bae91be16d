/*
 * Handles taps on the follow button in NewsUserMoreAdapter rows. It passes the row's model to the
 * adapter's toggleAttention unless ClickThrottle reports a fast repeat click.
 */
package com.brisaren.news.adapter;

import android.view.View;

import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.bizbase.model.NewsUserModel;

class MoreUserFollowClickListener implements View.OnClickListener {

    final NewsUserModel model;
    final NewsUserMoreAdapter owner;

    MoreUserFollowClickListener(NewsUserMoreAdapter owner, NewsUserModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            owner.toggleAttention(model);
        }
    }
}
