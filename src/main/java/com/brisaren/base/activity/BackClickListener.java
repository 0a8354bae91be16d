/*
 * Routes a header back-button click to the owning activity's onBackPressed, so it acts like the
 * system back key.
 */
package com.brisaren.base.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final RBaseHeaderActivity activity;

    BackClickListener(RBaseHeaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
