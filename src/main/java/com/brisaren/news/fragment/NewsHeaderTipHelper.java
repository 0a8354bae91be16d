/*
 * Supplies the owning search fragment's storeList as the content view of a StateViewPresenter; the
 * field is read from owner on each call, not cached.
 */
package com.brisaren.news.fragment;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class NewsHeaderTipHelper extends StateViewPresenter {

    final SearchAllFragment owner;

    NewsHeaderTipHelper(SearchAllFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public View getContentView() {
        return owner.storeList;
    }
}
