/*
 * Forwards a tap on the adapter's add tile to its listener's onAddClick, without checking the
 * adapter's clickable flag.
 */
package com.brisaren.bizbase.photoselect;

import android.view.View;

class AddClickListener implements View.OnClickListener {
    final PhotoSelectAdapter adapter;

    AddClickListener(PhotoSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAddClick();
    }
}
