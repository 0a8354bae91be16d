/*
 * Hosts the news home screen: three tab pages (follow, discovery, popular) in a pager driven by a
 * tab layout, plus a search button. initView finds the views, builds the pager adapter from the
 * tab list, links the tabs to the pager and preselects the discovery tab. A click on the search
 * view opens SearchActivity, and destroying this fragment clears ModelCache.
 */
package com.brisaren.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brisaren.base.common.widget.NoSlideViewPager;
import com.brisaren.base.core.ui.fragment.LazyFragment;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.widget.HomeTabLayout;
import com.brisaren.news.R;
import com.brisaren.news.activity.search.SearchActivity;
import com.brisaren.news.adapter.NewsHomeTabPagerAdapter;
import com.brisaren.news.cache.ModelCache;
import com.brisaren.news.constant.NewsHomeTabEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页--资讯
 */
public class NewsHomeFragment extends LazyFragment implements ActivityHost {

    /**管理Fragment**/
    NewsHomeTabPagerAdapter pagerAdapter;
    /**标题(关注、发现、热门)**/
    private HomeTabLayout tabLayout;
    /**用于承载fragment**/
    private NoSlideViewPager searchContainerNone;
    /**搜索**/
    private ImageView searchButton;


    private void openSearch() {
        // getActivity() is null while the fragment is detached, and the Intent needs a Context, so
        // the click is dropped then.
        if (getActivity() == null) { return; }
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }


    @Override
    public void initArguments(Bundle bundle) {

    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.news_search) {
            openSearch();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_home_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared model cache is cleared when this home screen is destroyed, not when a single
        // tab page goes away.
        ModelCache.clearCache();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }



    @Override
    public void initView(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        searchContainerNone = view.findViewById(R.id.vp_news);
        searchButton = view.findViewById(R.id.news_search);
        searchButton.setOnClickListener(this);
        searchContainerNone.setScanScroll(true);
        List<NewsHomeTabEnum> tabList = new ArrayList<>();
        tabList.add(NewsHomeTabEnum.HOME_TAB_FOLLOW);
        tabList.add(NewsHomeTabEnum.HOME_TAB_DISCOVERY);
        tabList.add(NewsHomeTabEnum.HOME_TAB_POPULAR);
        tabLayout.addOnTabSelectedListener(new HomeTabSelectedListener(this));
        // setupTabs runs first so the pager already has its adapter when the tab layout is linked
        // to it; the getTabAt(1) call below needs at least two tabs to exist.
        setupTabs(tabList);
        tabLayout.setupWithViewPager(searchContainerNone);
        // Index 1 is the second entry added above, HOME_TAB_DISCOVERY, so discovery is the opening
        // tab.
        tabLayout.getTabAt(1).select();
    }

    @Override
    public void initData(Context context) {
    }

    private void setupTabs(List<NewsHomeTabEnum> tabList) {
        pagerAdapter = new NewsHomeTabPagerAdapter(getChildFragmentManager(), tabList);
        searchContainerNone.setAdapter(pagerAdapter);
        // With three tabs the limit is 3, so no tab page is dropped while the user moves between
        // tabs.
        searchContainerNone.setOffscreenPageLimit(tabList.size());
    }
}
