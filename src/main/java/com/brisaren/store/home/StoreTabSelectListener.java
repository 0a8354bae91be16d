/*
 * Tab selection listener that the store home fragment adds to its tab layout. Selecting a tab
 * reads the fragment's pager adapter, and reselecting or unselecting does nothing.
 */
package com.brisaren.store.home;

import com.google.android.material.tabs.TabLayout;
import com.brisaren.store.adapter.TabPagerAdapter;

class StoreTabSelectListener  implements TabLayout.OnTabSelectedListener {

    final StoreHomeFragment fragment;

    StoreTabSelectListener(StoreHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        TabPagerAdapter pagerAdapter = fragment.pagerAdapter;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

        //留空
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        //留空
    }
}
