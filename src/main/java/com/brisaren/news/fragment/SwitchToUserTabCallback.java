/*
 * Serves as the "check more" action for SearchAllFragment's news list. When hosted by
 * SearchActivity it selects pager index 2, the position of SEARCH_TAB_CONTENT in the list initTabs
 * builds; otherwise it does nothing.
 */
package com.brisaren.news.fragment;

import androidx.fragment.app.FragmentActivity;

import com.brisaren.base.callback.ActionListener;
import com.brisaren.news.activity.search.SearchActivity;

class SwitchToUserTabCallback implements ActionListener{

    final SearchAllFragment fragment;

    SwitchToUserTabCallback(SearchAllFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        FragmentActivity activity = fragment.getActivity();
        if(activity != null && activity instanceof SearchActivity){
            ((SearchActivity) activity).switchTab(2);
        }
    }
}
