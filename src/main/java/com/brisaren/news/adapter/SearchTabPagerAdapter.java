/*
 * Supplies search tabs to a view pager. Each tab enum's code selects a fragment from
 * SearchTabFragmentFactory, and the enum's name becomes the page title. setPrimaryItem records the
 * page the pager currently shows, so callers can reach it through getCurrentFragment.
 */
package com.brisaren.news.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brisaren.news.cache.SearchTabFragmentFactory;
import com.brisaren.news.constant.HomeSearchTabEnum;

import java.util.List;

public class SearchTabPagerAdapter extends FragmentStatePagerAdapter {
    private List<HomeSearchTabEnum> tabList;
    /**
     * Null until setPrimaryItem() runs for the first time.
     */
    private Fragment currentFragment;
    public SearchTabPagerAdapter(FragmentManager fm, @NonNull List<HomeSearchTabEnum> tabList) {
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
        return SearchTabFragmentFactory.getTabFragment(tabList.get(position).getTabCode());
    }

    // primary item: remembers the fragment currently shown
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // FragmentStatePagerAdapter uses the fragment itself as the page object, so this cast
        // holds.
        currentFragment = (Fragment)object;
        super.setPrimaryItem(container, position, object);
    }

    public  Fragment getCurrentFragment(){
        return currentFragment;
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
        // rebuilt through getItem. currentFragment refers to the new page only after
        // setPrimaryItem runs again.
        return -2;
    }
}
