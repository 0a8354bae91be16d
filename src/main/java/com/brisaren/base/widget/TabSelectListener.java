/*
 * Restyles HomeTabLayout tabs as selection changes, using the TabViewHolder that each tab carries
 * in its tag. A selected tab shows its indicator and takes color_333333. An unselected tab hides
 * its indicator and takes color_a0a0a0.
 */
package com.brisaren.base.widget;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.brisaren.base.R;

class TabSelectListener implements TabLayout.OnTabSelectedListener {
    final HomeTabLayout tabLayout;

    TabSelectListener(HomeTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        HomeTabLayout.TabViewHolder holder = (HomeTabLayout.TabViewHolder) tab.getTag();
        holder.indicatorView.setVisibility(View.VISIBLE);
        holder.titleView.setTextColor(tabLayout.getResources().getColor(R.color.color_333333));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        HomeTabLayout.TabViewHolder holder = (HomeTabLayout.TabViewHolder) tab.getTag();
        holder.indicatorView.setVisibility(View.INVISIBLE);
        holder.titleView.setTextColor(tabLayout.getResources().getColor(R.color.color_a0a0a0));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
