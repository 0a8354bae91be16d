/*
 * Receives the choice from the report dialog and passes the news item and the chosen report item's
 * id to the store detail screen through the MoreActionListener that opened it.
 */
package com.brisaren.store.activity.store;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogReportItem;

class ReportSelectListener implements BottomDialog.OnItemSelectedListener<BottomDialogReportItem> {

    final MoreActionListener action;

    ReportSelectListener(MoreActionListener action) {
        this.action = action;
    }

    @Override
    public void onItemSelected(BottomDialogReportItem item, int position) {
        action.activity.onNewsItemAction( action.model, item.getId() );

    }
}
