/*
 * State view for the news tab. Its content view is the fragment's news list, read from the field
 * each time it is asked for.
 */
package com.brisaren.news.fragment;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

 class NewsLoadingViewProvider extends StateViewPresenter {

    final NewsTabFragment fragment;

    NewsLoadingViewProvider(NewsTabFragment f, Context context) {
        super(context);
        fragment = f;
    }

    @Override
    public View getContentView() {
        return this.fragment.newsListView;
    }
}
