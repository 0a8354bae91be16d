/*
 * Serves as the "check more" action for SearchAllFragment's store list. When hosted by
 * SearchActivity it selects pager index 3, the position of SEARCH_TAB_STORE in the list initTabs
 * builds; otherwise it does nothing.
 */
package com.brisaren.news.fragment;

import androidx.fragment.app.FragmentActivity;

import com.brisaren.base.callback.ActionListener;
import com.brisaren.news.activity.search.SearchActivity;

class SwitchToContentTabCallback implements ActionListener {

    final SearchAllFragment fragment;

    SwitchToContentTabCallback(SearchAllFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        FragmentActivity activity = fragment.getActivity();
        if(activity != null && activity instanceof SearchActivity){
            ((SearchActivity) activity).switchTab(3);
        }
    }
}
