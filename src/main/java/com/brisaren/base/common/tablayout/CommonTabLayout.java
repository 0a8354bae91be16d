/*
 * Horizontal row of equal-width tabs built in code from tab entities; each tab is a frame holding
 * a centred icon above a title, plus a hidden dot. setTabData rebuilds every tab view, and
 * updateTabSelection then recolours each tab by comparing its index with currentTab. Only a tap,
 * through onTabClick, reaches the listener; setCurrentTab changes the look alone. Views inside a
 * tab are found by fixed ids, so the ids set in createTabView must match the lookups.
 */
package com.brisaren.base.common.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brisaren.base.R;
import com.brisaren.base.common.tablayout.api.OnTabSelectListener;
import com.brisaren.base.common.tablayout.api.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom bar of icon-and-title tabs with a red dot per tab. A tap selects the tab and tells the
 * listener; {@link #setCurrentTab(int)} only changes what is shown.
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Kept index-aligned with tabViews: tabViews at index i shows tabs at index i.
     */
    private final List<TabEntity> tabs = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    /**
     * Starts at 0 and is not clamped when new tab data is set; if it is out of range, no tab is
     * drawn as selected.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(List<? extends TabEntity> tabData) {
        // The entries are copied into this list, so later adds or removes on the caller's list do
        // not change the tabs.
        tabs.clear();
        tabs.addAll(tabData);
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < tabs.size(); i++) {
            View tab = createTabView(tabs.get(i));
            // A final copy of i for the click lambda.
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tab);
        }
        updateTabSelection();
    }

    private View createTabView(TabEntity entity) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        FrameLayout tab = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setId(R.id.base_tab_icon);
        // 24 dp square icon.
        content.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
        TextView title = new TextView(context);
        title.setId(R.id.base_tab_title);
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        content.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        View dot = new View(context);
        dot.setId(R.id.base_tab_dot);
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(ContextCompat.getColor(context, R.color.color_fa5151));
        dot.setBackground(dotShape);
        dot.setVisibility(GONE);
        // The 8 dp dot is centred horizontally at the top, then moved down 6 dp and right 14 dp by
        // its margins.
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams((int) (8 * density), (int) (8 * density),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.topMargin = (int) (6 * density);
        dotParams.leftMargin = (int) (14 * density);
        tab.addView(dot, dotParams);
        return tab;
    }

    private void onTabClick(int position) {
        // A tap on another tab selects it and calls onTabSelect; a tap on the current tab changes
        // nothing and calls onTabReselect.
        if (position != currentTab) {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /**
     * No range check and no listener call.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabViews.size(); i++) {
            boolean selected = i == currentTab;
            View tab = tabViews.get(i);
            TabEntity entity = tabs.get(i);
            ((ImageView) tab.findViewById(R.id.base_tab_icon)).setImageResource(
                    selected ? entity.getSelectedIcon() : entity.getUnselectedIcon());
            ((TextView) tab.findViewById(R.id.base_tab_title)).setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.color_2a2a2a : R.color.color_a0a0a0));
        }
    }

    public void showDot(int position) {
        setDotVisible(position, true);
    }

    public void hideDot(int position) {
        setDotVisible(position, false);
    }

    private void setDotVisible(int position, boolean visible) {
        // Positions outside the built tabs are ignored.
        if (position >= 0 && position < tabViews.size()) {
            tabViews.get(position).findViewById(R.id.base_tab_dot).setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
