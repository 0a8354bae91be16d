/*
 * Supplies one fragment per home tab, in the order of the given tab list, with the tab names as
 * page titles. Fragments come from StoreListFragmentCache keyed by tab code, so a tab with the
 * same code gets back the cached fragment.
 */
package com.brisaren.store.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brisaren.store.constant.StoreConstant;
import com.brisaren.store.home.StoreListFragmentCache;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter
{

    private List<StoreConstant.StoreHomeTabEnum> tabs;

    public TabPagerAdapter(FragmentManager fm, @NonNull List<StoreConstant.StoreHomeTabEnum> tabs)
    {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getCount()
    {
        // A null list reports zero pages.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        // The tab code at this position is the cache key.
        Fragment fragment = StoreListFragmentCache.getFragment(tabs.get(position).getTabCode());
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position)
    {
        return tabs.get(position).getTabName();
    }

    @Override
    public int getItemPosition(@NonNull Object object)
    {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so it
        // asks again for all fragments after the tab list changes.
        return POSITION_NONE;
    }
}
