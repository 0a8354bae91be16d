/*
 * Pager adapter for the invite screen's tabs. It reads titles and fragments by position from the
 * activity's two parallel lists. The page count is the size of the title list, so both lists must
 * hold the same number of entries in the same order.
 */
package com.brisaren.qa.user;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class InviteTabPagerAdapter extends FragmentPagerAdapter {
    final QaNewsInviteUserActivity activity;

    InviteTabPagerAdapter(QaNewsInviteUserActivity activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return this.activity.tabTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return this.activity.tabFragments.get(position);
    }

    @Override
    public int getCount() {
        return this.activity.tabTitles.size();
    }
}
