/*
 * Empty-state view for the claim-record screen. It reports the activity's list as the content view
 * and replaces any empty sub-text it is given with a fixed no-claim-record tip.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.content.Context;
import android.view.View;

import com.brisaren.base.stateview.StateViewPresenter;
import com.brisaren.bizbase.R;

class ClaimedStoreRecordEmptyView extends StateViewPresenter {

    final ClaimedStoreRecordActivity activity;

    ClaimedStoreRecordEmptyView(ClaimedStoreRecordActivity act, Context context) {
        super(context);
        activity = act;
    }

    @Override
    public View getContentView() {
        return activity.recordListView;
    }

    @Override
    public void setEmptySubText(String subText) {
        // The incoming subText is ignored, and the tip string resource is passed on instead.
        super.setEmptySubText(activity.getString(R.string.store_no_claim_record_tip));
    }
}
