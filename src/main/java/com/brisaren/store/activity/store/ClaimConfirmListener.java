/*
 * Dialog confirm handler that closes the dialog and opens the store claim screen with a StoreInfo
 * built from the detail screen's store id and loaded details.
 */
package com.brisaren.store.activity.store;

import android.content.DialogInterface;

import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.store.activity.claim.StoreClaimActivity;

class ClaimConfirmListener implements DialogInterface.OnClickListener {

    final StoreDetailActivity activity;

    ClaimConfirmListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // Reads activity.storeDetail, which StoreDetailCallback fills from the detail response, so
        // the details need to have loaded before this runs.
        StoreInfo store = new StoreInfo();
        store.setId( activity.storeId );
        store.setName( activity.storeDetail.getName() );
        store.setImgList( activity.storeDetail.getImgList() );
        store.setAddress( activity.storeDetail.getAddress() );

        StoreClaimActivity.start( activity, store );

    }
}
