/*
 * Supplies the activity's RecyclerView as the state view's content. The field is read on each
 * call, so initContent must already have set it.
 */
package com.brisaren.mine.message.activity.at;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class AtUserRecyclerViewProvider extends StateViewPresenter {

    final MsgAtUserActivity activity;

    AtUserRecyclerViewProvider(MsgAtUserActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getContentView() {
        return this.activity.recyclerView;
    }
}
