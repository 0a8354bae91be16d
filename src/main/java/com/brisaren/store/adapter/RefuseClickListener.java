/*
 * Handles a tap on the reject icon by asking the adapter to show this store's refusal reason.
 */
package com.brisaren.store.adapter;

import android.view.View;

import com.brisaren.store.model.AddedStoreInfo;

class RefuseClickListener implements View.OnClickListener
{

    final AddedStoreAdapter owner;
    final AddedStoreInfo info;

    RefuseClickListener(final AddedStoreAdapter owner, final AddedStoreInfo info)
    {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(final View view)
    {
        owner.showRefuseDialog(info.getRefuseReason());
    }
}
