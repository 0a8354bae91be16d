/*
 * When a delete icon is tapped, removes that query from SearchHistoryManager. If the adapter's
 * context is a SearchActivity, it then asks it to reload the history so the list drops the entry.
 */
package com.brisaren.news.adapter;

import android.view.View;

import com.brisaren.base.utils.SearchHistoryManager;
import com.brisaren.news.activity.search.SearchActivity;

class SearchHistoryDeleteClickListener implements View.OnClickListener {

    final String query;
    final SearchHistoryAdapter owner;

    SearchHistoryDeleteClickListener(SearchHistoryAdapter owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void onClick(View v) {
        SearchHistoryManager.getInstance().deleteHistory(query);
        if (owner.context instanceof SearchActivity) {
            ((SearchActivity) owner.context).loadHistory();
        }
    }
}
