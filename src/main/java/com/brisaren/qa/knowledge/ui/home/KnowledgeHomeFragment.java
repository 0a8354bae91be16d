/*
 * Builds the knowledge home screen. initView finds the tab strip and the pager, lists the two
 * question tabs in display order, and hands that list to a KnowledgeTabPagerAdapter, which turns
 * each tab into a question list page. The tab strip is then bound to the pager, so its tabs and
 * titles come from the adapter.
 */
package com.brisaren.qa.knowledge.ui.home;

import android.view.View;

import com.brisaren.base.common.widget.NoSlideViewPager;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.widget.HomeTabLayout;
import com.brisaren.news.R;
import com.brisaren.news.constant.QaHomeTabEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页--知识: the question lists 发现 and 我参与的 (QaHomeTabEnum), each page a question
 * list (NewsListFragment of type 2 with the tab's code as its list type).
 */
public class KnowledgeHomeFragment extends BaseDialogFragment {

    KnowledgeTabPagerAdapter pagerAdapter;
    private HomeTabLayout tabLayout;
    private NoSlideViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.knowledge_home_fragment;
    }

    @Override
    public void initView(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.vp_news);
        viewPager.setScanScroll(true);
        // The order of the adds sets the page order: position 0 is the discovery tab and position
        // 1 is the mine tab.
        List<QaHomeTabEnum> tabList = new ArrayList<>();
        tabList.add(QaHomeTabEnum.QA_HOME_TAB_DISCOVERY);
        tabList.add(QaHomeTabEnum.QA_HOME_TAB_MINE);
        pagerAdapter = new KnowledgeTabPagerAdapter(getChildFragmentManager(), tabList);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps both pages retained when they are off screen, so
        // switching tabs does not recreate a list.
        viewPager.setOffscreenPageLimit(tabList.size());
        // This must come after setAdapter, because setupWithViewPager builds the tabs from the
        // adapter already set and takes each title from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
}
