/*
 * Refreshes the member's posts list when the first tab is selected, but only if that fragment
 * exists and has been added to the activity; unselect and reselect do nothing.
 */
package com.brisaren.bizbase.biz.user.detail;

import com.google.android.material.tabs.TabLayout;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final UserInfoDetailActivity activity;

    TabSelectedListener(UserInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            if (activity.userInfoFragment != null && activity.userInfoFragment.isAdded()){
                activity.userInfoFragment.refresh();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
