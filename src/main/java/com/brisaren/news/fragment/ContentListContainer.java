/*
 * Supplies FollowNewsFragment's newsList as the content view for the state-view presenter.
 */
package com.brisaren.news.fragment;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class ContentListContainer extends StateViewPresenter {

    final FollowNewsFragment fragment;

    ContentListContainer(FollowNewsFragment futureFragment, Context context) {
        super(context);
        this.fragment = futureFragment;
    }

    @Override
    public View getContentView() {
        // The field is read on each call, so this returns whatever newsList holds at that moment.
        return fragment.newsList;
    }
}
