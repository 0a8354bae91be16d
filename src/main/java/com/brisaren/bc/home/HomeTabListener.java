/*
 * Connects tab bar events to the activity. Selecting a tab records it, sets the publish button for
 * tabs 0 and 1 only, and switches the fragment. Reselecting the current tab broadcasts refresh
 * events.
 */
package com.brisaren.bc.home;

import android.view.View;

import com.brisaren.base.common.tablayout.api.OnTabSelectListener;

class HomeTabListener implements OnTabSelectListener {
    final HomeActivity activity;

    HomeTabListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselect(int i) {
        this.activity.getPresenter().notifyHomeTabChanged();
    }

    @Override
    public void onTabSelect(int i) {
        activity.currentTab = i;
        if (i == 0 || i == 1) {
            activity.publishButton.setVisibility(View.VISIBLE);
            activity.publishButton.setOnClickListener(activity);
        } else {
            activity.publishButton.setVisibility(View.GONE);
            activity.publishButton.setOnClickListener(null);
        }
        activity.getPresenter().switchTab(i);
    }
}
