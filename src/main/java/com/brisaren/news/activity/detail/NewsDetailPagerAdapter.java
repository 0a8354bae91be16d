/*
 * Serves the detail screen's two tabs by reading the activity's tabTitles and tabFragments lists
 * by position. Because the count comes from tabTitles, both lists must hold the same number of
 * entries in matching order.
 */
package com.brisaren.news.activity.detail;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class NewsDetailPagerAdapter extends FragmentPagerAdapter {
    final NewsDetailActivity activity;
    NewsDetailPagerAdapter(NewsDetailActivity activity,FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return activity.tabFragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.tabTitles.size();
    }
}
