/*
 * Opens the adapter's message dialog with the refusal description of the claim this listener was
 * created for. The adapter shows no dialog when that text is empty.
 */
package com.brisaren.bizbase.store.adapter;

import android.view.View;

import com.brisaren.bizbase.biz.store.model.ClaimedStoreInfo;

class ClaimFailureClickListener implements View.OnClickListener {

    final StoreClaimInfoAdapter fragment;
    final ClaimedStoreInfo claimInfo;

    ClaimFailureClickListener(StoreClaimInfoAdapter fragment, ClaimedStoreInfo claimInfo) {
        this.fragment = fragment;
        this.claimInfo = claimInfo;
    }

    @Override
    public void onClick(View v) {
        fragment.showMessageDialog(claimInfo.getClaimRefuseDesc());
    }
}
