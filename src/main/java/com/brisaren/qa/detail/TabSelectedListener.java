/*
 * Refreshes the fragment behind a newly selected detail tab: position 0 maps to the activity's
 * first fragment, and every other position maps to the second.
 */
package com.brisaren.qa.detail;

import com.google.android.material.tabs.TabLayout;

/*
 * @描述：          tab选择的刷新监听
 */

class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    final QaNewsDetailActivity activity;

    TabSelectedListener(QaNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        if (tab.getPosition() == 0) {
            // Returns early unless the fragment exists and is attached, so refresh is only called
            // on an added fragment.
            if (activity.firstFragment == null || !activity.firstFragment.isAdded()) {
                return;
            }
            activity.firstFragment.refresh();

        } else {
            if (activity.secondFragment == null || !activity.secondFragment.isAdded()) {
                return;
            }
            activity.secondFragment.refresh();

        }
    }

    /**
     * Leaving or reselecting a tab triggers no refresh.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
