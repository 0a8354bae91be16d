/*
 * Cancel handler for StoreListFragment's GPS prompt: instead of locating, it dismisses the dialog
 * and reloads the list with the filters already set.
 */
package com.brisaren.store.home;

import android.content.DialogInterface;

class RefreshDialogListener implements DialogInterface.OnClickListener {

    final StoreListFragment fragment;

    RefreshDialogListener(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.getListLoader().refresh();
    }
}
