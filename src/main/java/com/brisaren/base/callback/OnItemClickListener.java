/*
 * Receives a click on a list row, with the row's view and position.
 */
package com.brisaren.base.callback;

import android.view.View;

public interface OnItemClickListener{
    void onItemClick(View view, int position);
}
