/*
 * Maps each position of the given tab list to a page: a question list fragment built with type 2
 * and the tab's code, titled with the tab's name. The list is stored as given and read on every
 * call.
 */
package com.brisaren.qa.knowledge.ui.home;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brisaren.bizbase.newslist.NewsListFragment;
import com.brisaren.news.constant.QaHomeTabEnum;

import java.util.List;

/**
 * One question list per knowledge tab; the tab's code is the list type sent as optType.
 */
class KnowledgeTabPagerAdapter extends FragmentPagerAdapter {

    private final List<QaHomeTabEnum> tabList;

    KnowledgeTabPagerAdapter(FragmentManager fm, List<QaHomeTabEnum> tabList) {
        super(fm);
        this.tabList = tabList;
    }

    @Override
    public Fragment getItem(int position) {
        // For example, position 1 in the knowledge home list is the mine tab, which gives
        // newInstance(2, 2).
        return NewsListFragment.newInstance(2, tabList.get(position).getTabCode());
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position).getTabName();
    }
}
