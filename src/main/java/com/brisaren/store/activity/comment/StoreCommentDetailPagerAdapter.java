/*
 * Feeds the detail activity's tab pager straight from its tabTitles and fragments lists, read by
 * position on every call.
 */
package com.brisaren.store.activity.comment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

class StoreCommentDetailPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    final StoreCommentDetailActivity detailActivity;
    StoreCommentDetailPagerAdapter(StoreCommentDetailActivity detailActivity, FragmentManager fm) {
        super(fm);
        this.detailActivity=detailActivity;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return detailActivity.tabTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return detailActivity.fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from tabTitles only, so fragments needs at least as many entries or
        // getItem throws IndexOutOfBoundsException.
        return detailActivity.tabTitles.size();
    }
}
