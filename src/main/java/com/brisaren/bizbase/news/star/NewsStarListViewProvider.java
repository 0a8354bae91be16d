/*
 * Gives the state view presenter the fragment's list view as the content it manages, read from the
 * fragment each time it is asked.
 */
package com.brisaren.bizbase.news.star;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class NewsStarListViewProvider extends StateViewPresenter {
    final NewsStarFragment fragment;
    NewsStarListViewProvider(NewsStarFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getContentView() {
        return fragment.listView;
    }
}
