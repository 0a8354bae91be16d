/*
 * Dialog button listener for the claim flow: any press posts a ClaimStoreFinishedEvent, which
 * StoreClaimActivity listens for to close itself, and then finishes the upload activity.
 */
package com.brisaren.store.activity.claim;

import android.content.DialogInterface;

import com.brisaren.base.utils.EventBus;
import com.brisaren.store.event.ClaimStoreFinishedEvent;

class ClaimSuccessClickListener implements DialogInterface.OnClickListener {

    final StoreUploadClaimDataActivity activity;

    ClaimSuccessClickListener(StoreUploadClaimDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventBus.getInstance().post(new ClaimStoreFinishedEvent());
        activity.finish();
    }

}
