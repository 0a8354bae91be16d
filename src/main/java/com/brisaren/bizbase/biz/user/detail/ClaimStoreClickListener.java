/*
 * Forwards a tap on the claimed-store row to the profile activity, which opens one store or the
 * store list.
 */
package com.brisaren.bizbase.biz.user.detail;

import android.view.View;

class ClaimStoreClickListener implements View.OnClickListener {
    final UserInfoDetailActivity activity;

    ClaimStoreClickListener(UserInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openClaimedStores();
    }
}
