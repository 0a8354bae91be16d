/*
 * Gives the state-view presenter the fragment's list view as its content view.
 */
package com.brisaren.bizbase.newslist;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class EmptyViewProvider extends StateViewPresenter {

    final NewsListFragment fragment;

    EmptyViewProvider(NewsListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getContentView() {
        // The field is read on each call, so this returns whatever bindViews last assigned, or
        // null before that.
        return fragment.recyclerView;
    }
}
