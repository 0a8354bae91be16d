/*
 * Feeds the detail page's tab pager from two parallel lists on the activity: tabTitles gives both
 * the titles and the page count, and fragments supplies the page at the same index.
 */
package com.brisaren.qa.detail;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/*
 * @描述：         详情页标签的分页适配器
 */

class QaNewsPagerAdapter extends FragmentPagerAdapter {

    final QaNewsDetailActivity activity;

    QaNewsPagerAdapter(QaNewsDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return this.activity.tabTitles.get(position);
    }

    @Override
    public Fragment getItem(int pos) {
        return this.activity.fragments.get(pos);
    }

    @Override
    public int getCount() {
        // The count comes from tabTitles, so fragments must hold at least as many entries or
        // getItem throws an IndexOutOfBoundsException.
        return this.activity.tabTitles.size();
    }
}
