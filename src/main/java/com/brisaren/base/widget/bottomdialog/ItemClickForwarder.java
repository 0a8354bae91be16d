/*
 * Click listener that closes its BottomDialog, then, if a listener is set, reports the item at the
 * tapped position from the dialog's own list.
 */
package com.brisaren.base.widget.bottomdialog;

import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;

class ItemClickForwarder implements BaseQuickAdapter.OnItemClickListener {

    final BottomDialog dialog;

    ItemClickForwarder(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dialog.dismiss();
        if(dialog.listener != null){
            // The adapter position indexes dialog.items, so that list must match the adapter's
            // data.
            dialog.listener.onItemSelected((BottomDialogItem) dialog.items.get(position),position);
        }
    }
}
