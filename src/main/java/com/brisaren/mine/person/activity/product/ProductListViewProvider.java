/*
 * Supplies the activity's list view as the content view for the state-view layer that
 * MyProductActivity.initContext binds to the presenter.
 */
package com.brisaren.mine.person.activity.product;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class ProductListViewProvider extends StateViewPresenter {
    final MyProductActivity activity;

    ProductListViewProvider(MyProductActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getContentView() {
        return activity.listView;
    }
}
