/*
 * When a history row is tapped, calls search with its stored query on the adapter's context.
 * Contexts other than SearchActivity ignore the tap.
 */
package com.brisaren.news.adapter;

import android.view.View;

import com.brisaren.news.activity.search.SearchActivity;

class SearchHistoryItemClickListener implements View.OnClickListener {

    final String query;
    final SearchHistoryAdapter owner;

    SearchHistoryItemClickListener(SearchHistoryAdapter owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void onClick(View v) {
        if (owner.context instanceof SearchActivity) {
            ((SearchActivity) owner.context).search(query);
        }
    }
}
