/*
 * Empty-state presenter for the added-store list that names the activity's listView as the content
 * view.
 */
package com.brisaren.store.activity.add;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;
import com.brisaren.store.R;

class AddedStoreEmptyView extends StateViewPresenter {
    final AddedStoreListActivity activity;
    AddedStoreEmptyView(AddedStoreListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getContentView() {
        return activity.listView;
    }

    @Override
    public void setEmptySubText(String emptySubString) {
        // Ignores the text it is given and always shows the add_none_store string.
        super.setEmptySubText(activity.getString(R.string.add_none_store));
    }
}
