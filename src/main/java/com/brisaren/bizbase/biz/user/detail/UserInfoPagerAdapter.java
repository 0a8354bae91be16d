/*
 * Feeds the profile pager from the activity's parallel lists. Titles and fragments are looked up
 * by position, and the page count comes from tabTitles, so fragments needs at least as many
 * entries.
 */
package com.brisaren.bizbase.biz.user.detail;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class UserInfoPagerAdapter extends FragmentPagerAdapter {
    final UserInfoDetailActivity activity;

    UserInfoPagerAdapter(UserInfoDetailActivity activity,FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.tabTitles.size();
    }
}
