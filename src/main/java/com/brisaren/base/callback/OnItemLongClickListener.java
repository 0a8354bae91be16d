/*
 * Receives a long press on a list row, with the row's view and position.
 */
package com.brisaren.base.callback;

import android.view.View;

public interface OnItemLongClickListener{
    void onItemLongClick(View view, int position);
}
