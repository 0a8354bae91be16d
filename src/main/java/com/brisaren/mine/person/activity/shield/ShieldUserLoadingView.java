/*
 * Loading-state view for the shielded-user screen. Its content view is the activity's recycler
 * view, read at call time, so it is null until initContent assigns it.
 */
package com.brisaren.mine.person.activity.shield;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class ShieldUserLoadingView extends StateViewPresenter {
    final MyShieldUserActivity activity;
    ShieldUserLoadingView(MyShieldUserActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getContentView() {
        return activity.recyclerView;
    }
}
