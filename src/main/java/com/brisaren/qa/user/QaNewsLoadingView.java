/*
 * State-view presenter for the invite screen's search list. Its content view is the activity's
 * searchList, which initContent assigns.
 */
package com.brisaren.qa.user;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;

class QaNewsLoadingView extends StateViewPresenter {
    final QaNewsInviteUserActivity activity;

    QaNewsLoadingView(QaNewsInviteUserActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getContentView() {
        return this.activity.searchList;
    }
}
