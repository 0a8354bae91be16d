/*
 * Used by showDeleteOnlyDialog; relays each selection, both item and position, to the wrapped
 * raw-typed listener without filtering or changing it.
 */
package com.brisaren.bizbase.helper;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;

class DeleteOnlyCallback implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {
	final BottomDialog.OnItemSelectedListener listener;

	DeleteOnlyCallback(BottomDialog.OnItemSelectedListener listener) {
		this.listener = listener;
	}

	@Override public void onItemSelected(BottomDialogItem o, int position) {
		listener.onItemSelected(o, position);
	}
}
