/*
 * Hosts the store home screen: a title bar with a search icon and a more-menu, and a two-tab pager
 * holding the store list and my-attention pages. initViews wires these views, adds the add-store
 * menu item and registers the tab listener, then builds the pager before linking the tab layout to
 * it. Clicks go through onViewClick. Back presses close an open more-menu first. Destroying the
 * fragment clears the store list fragment cache.
 */
package com.brisaren.store.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.common.widget.NoSlideViewPager;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.widget.BaseMoreWidget;
import com.brisaren.base.widget.HomeTabLayout;
import com.brisaren.store.R;
import com.brisaren.store.adapter.TabPagerAdapter;
import com.brisaren.store.constant.StoreConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 门店首页
 */

public class StoreHomeFragment extends BaseDialogFragment implements ActivityHost {

    private BaseMoreWidget moreWidget;
    private HomeTabLayout tabLayout;
    private NoSlideViewPager viewPager;
    private ImageView searchIcon;
    @Override
    public void initData(Context context) {

    }

    private void openSearch() {
        // Navigation needs a host activity, so a tap after the fragment has detached does nothing.
        if (getActivity() == null) return;
        ARouter.getInstance().build("/news/search").navigation(getActivity());
    }

    @Override
    public void onViewClick(View v) {

        if (v.getId() == R.id.store_search) {
            openSearch();
        } else if (v.getId() == R.id.store_title_more_iv) {
            if (moreWidget != null) {
                moreWidget.show();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_fragment_home_layout;
    }

    @Override
    public void initArguments(Bundle bundle) {

    }

    @Override
    public boolean onBackPressed() {
        // A visible more-menu uses up the back press by hiding itself; the base class handles back
        // only when the menu is hidden.
        if (moreWidget != null && moreWidget.isShowing()) {
            moreWidget.hide();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the store list fragment cache through a static call, so cached pages do not
        // outlive this home fragment.
        StoreListFragmentCache.clearCache();
    }

    @Override
    public void initViews(View rootView) {

        View titleMoreView = rootView.findViewById(R.id.store_title_more_iv);
        titleMoreView.setOnClickListener(this);
        moreWidget = rootView.findViewById(R.id.base_more_layout);
        moreWidget.addItem(R.drawable.store_home_title_add_icon, getString(R.string.add_store_title), new AddStoreClickListener(this));

        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.store_viewpager);
        searchIcon = rootView.findViewById(R.id.store_search);
        searchIcon.setOnClickListener(this);

        viewPager.setScanScroll(true);

        // 总pager
        List<StoreConstant.StoreHomeTabEnum> childTabs = new ArrayList<>();
        childTabs.add(StoreConstant.StoreHomeTabEnum.STORE_LIST_TAB);
        childTabs.add(StoreConstant.StoreHomeTabEnum.MY_ATTENTION_TAB);
        // This listener is added before setupWithViewPager, which adds its own listener to the tab
        // layout, as the note below says.
        tabLayout.addOnTabSelectedListener(new StoreTabSelectListener(this));
        setupPager(childTabs);
        // setupWithViewPager，其中会添加TabLayout的addOnTabSelectedListener
        tabLayout.setupWithViewPager(viewPager);   // 会给tabLayout添加监听器
    }


    TabPagerAdapter pagerAdapter;

    /**
     * 关联ViewPager
     */
    private void setupPager(List<StoreConstant.StoreHomeTabEnum> pages) {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        // Two tabs give a limit of two, which keeps both pages.
        viewPager.setOffscreenPageLimit(pages.size());  // 设置缓存的页面个数，使切换过的tab页面保持
    }
}
