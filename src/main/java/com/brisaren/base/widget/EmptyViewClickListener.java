/*
 * Forwards clicks from a BaseEmptyView's inner no_content view to the listener stored on that
 * BaseEmptyView. It passes the stored clickedView instead of the view that was clicked.
 */
package com.brisaren.base.widget;

import android.view.View;

class EmptyViewClickListener implements View.OnClickListener {
    final BaseEmptyView view;

    final View clickedView;

    EmptyViewClickListener(BaseEmptyView view, View clickedView) {
        this.view = view;
        this.clickedView = clickedView;
    }

    @Override
    public void onClick(View v) {
        if (this.view.clickListener != null) {
            view.clickListener.onClick(clickedView);
        }
    }
}
