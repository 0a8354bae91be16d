/*
 * Gives the address search's state view presenter the activity's recycler list as its content
 * view; the activity installs it through setStateViewPresenter.
 */
package com.brisaren.bizbase.biz.position.activity;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class AddressSearchCallback extends StateViewPresenter {
    final AddressActivity activity;
    AddressSearchCallback(AddressActivity addressActivity, Context context){
        super(context);
        activity = addressActivity;
    }

    @Override
    public View getContentView() {
        return activity.recyclerView;
    }
}
