/*
 * Supplies the home screen's tab pages to a view pager from a list of tab enums. For each
 * position, the tab's code is looked up through ModelCache to get its fragment, and the tab's name
 * becomes the page title.
 */
package com.brisaren.news.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brisaren.news.cache.ModelCache;
import com.brisaren.news.constant.NewsHomeTabEnum;
import com.brisaren.news.fragment.NewsTabFragment;

import java.util.List;

/**
 * 首页TAB PAGER ADAPTER
 */

public class NewsHomeTabPagerAdapter extends FragmentStatePagerAdapter {

    private List<NewsHomeTabEnum> tabList;

    public NewsHomeTabPagerAdapter(FragmentManager fm, @NonNull List<NewsHomeTabEnum> tabList) {
        super(fm);
        this.tabList = tabList;
    }

    // item count
    @Override
    public int getCount() {
        return tabList == null ? 0 : tabList.size();
    }

    // item fragment
    @Override
    public Fragment getItem(int position) {
        int tabCode = tabList.get(position).getTabCode();
        Fragment fragment = ModelCache.getOrCreate(tabCode);
        return fragment;
    }

    public void refreshItem(int position) {
        // The cast assumes ModelCache returns a NewsTabFragment for every tab code. The fragment
        // comes from the same ModelCache.getOrCreate lookup that the pager uses.
        NewsTabFragment fragment = (NewsTabFragment) getItem(position);
        fragment.refresh();
    }

    // page title
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position).getTabName();
    }

    // item position: always "none", so pages are recreated
    @Override
    public int getItemPosition(@NonNull Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so on notifyDataSetChanged every page is removed and
        // requested again through getItem.
        return -2;
    }
}
