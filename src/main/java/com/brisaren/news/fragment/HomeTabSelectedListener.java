package com.brisaren.news.fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Feed tabs of the news home: selecting a tab refreshes that tab's list (it reloads only while
 * still empty, see NewsTabFragment.refresh).
 */
class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final NewsHomeFragment fragment;

    HomeTabSelectedListener(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (fragment.pagerAdapter != null) {
            fragment.pagerAdapter.refreshItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
