/*
 * Click handler that hides its BaseMoreWidget on any click; it is used for the widget's mask
 * layer.
 */
package com.brisaren.base.widget;

import android.view.View;

class HideClickListener implements View.OnClickListener {
    final BaseMoreWidget widget;

    HideClickListener(BaseMoreWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        widget.hide();
    }
}
