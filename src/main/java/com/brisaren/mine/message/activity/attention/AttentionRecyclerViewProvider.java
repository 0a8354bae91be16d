/*
 * Supplies the followers screen's RecyclerView as the state view's content. It reads the field on
 * each call, so initContent must have set it first.
 */
package com.brisaren.mine.message.activity.attention;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class AttentionRecyclerViewProvider extends StateViewPresenter {

    final MsgAttentionUserActivity activity;

    AttentionRecyclerViewProvider(MsgAttentionUserActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getContentView() {
        return this.activity.recyclerView;
    }
}
