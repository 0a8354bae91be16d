/*
 * Supplies the fragment's list as the state view's content. While the fragment shows a preset
 * list, it swaps any empty-state sub text for the no-claim tip string.
 */
package com.brisaren.bizbase.store.list;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;
import com.brisaren.bizbase.R;

class StoreListStateView extends StateViewPresenter {
    final StoreListFragment fragment;

    StoreListStateView(StoreListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getContentView() {
        return fragment.listView;
    }

    @Override
    public void setEmptySubText(String emptySubText) {
        // In preset mode the text passed in is ignored.
        if (fragment.presetMode) {
            super.setEmptySubText(fragment.getString(R.string.store_no_claim_tip));
        } else {
            super.setEmptySubText(emptySubText);
        }
    }
}
