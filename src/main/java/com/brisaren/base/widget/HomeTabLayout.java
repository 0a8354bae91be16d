/*
 * Replaces each TabLayout tab with a custom view holding a title and an indicator image, and
 * restyles the tabs as selection changes. initTabs builds these views and keeps each tab's
 * TabViewHolder in its tag. TabSelectListener, registered at the end of initTabs, reads that tag
 * to switch indicator visibility and title color. setupWithViewPager calls initTabs after the
 * superclass has created the tabs from the pager.
 */
package com.brisaren.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brisaren.base.R;

public class HomeTabLayout extends TabLayout {

    /**
     * This is stored as the Tab tag. TabSelectListener casts the tag to this type, so tabs must
     * have gone through initTabs first.
     */
    public static class TabViewHolder {

        public TextView titleView;
        View indicatorView;
    }

    private boolean canScale = false;

    public HomeTabLayout(Context context) {
        super(context);
    }

    public void initTabs() {
        // The built-in indicator is hidden because each tab draws its own.
        setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < getTabCount(); i++) {
            // With a single tab a separate layout is used, and its indicator stays invisible even
            // when the tab is selected.
            if (getTabCount() <= 1) {
                Tab tab = getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(R.layout.base_layout_one_tab_item);
                    View tabView = tab.getCustomView();
                    TabViewHolder holder = new TabViewHolder();
                    holder.titleView = tabView.findViewById(R.id.tv_tab_title);
                    holder.indicatorView = tabView.findViewById(R.id.wb_iv_indicator);
                    holder.indicatorView.setVisibility(INVISIBLE);
                    holder.titleView.setTextColor(
                            getResources().getColor(tab.isSelected() ? R.color.color_2a2a2a : R.color.color_a0a0a0));
                    holder.titleView.setText(tab.getText());
                    tab.setTag(holder);
                }
                continue;
            }
            Tab tab = getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.base_layout_tab_item);
                View tabView = tab.getCustomView();
                TabViewHolder holder = new TabViewHolder();
                holder.titleView = tabView.findViewById(R.id.tv_tab_title);
                holder.indicatorView = tabView.findViewById(R.id.wb_iv_indicator);
                holder.indicatorView.setVisibility(tab.isSelected() ? VISIBLE : INVISIBLE);
                holder.titleView.setTextColor(
                        getResources().getColor(tab.isSelected() ? R.color.color_2a2a2a : R.color.color_a0a0a0));
                holder.titleView.setText(tab.getText());
                tab.setTag(holder);
            }

        }

        addOnTabSelectedListener(new TabSelectListener(this));
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // The superclass builds tabs from the pager's titles, so initTabs must run after it to
        // replace their views.
        super.setupWithViewPager(viewPager);
        initTabs();
    }

    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
