/*
 * Passes a list item click to the ItemPickerDialog's onItemClickListener and then dismisses that
 * dialog, so every pick closes the picker.
 */
package com.brisaren.base.common.commonlib.dialog;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final ItemPickerDialog dialog;

    ItemClickListener(ItemPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
        dialog.onItemClickListener.onItemClick(adapterView, view, which, id);
        dialog.dismiss();
    }
}
