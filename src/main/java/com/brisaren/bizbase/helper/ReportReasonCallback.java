/*
 * Relays a chosen report reason, whose id comes from ReportReason, and its position to the wrapped
 * raw-typed listener unchanged.
 */
package com.brisaren.bizbase.helper;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogReportItem;

class ReportReasonCallback implements BottomDialog.OnItemSelectedListener<BottomDialogReportItem> {
    final BottomDialog.OnItemSelectedListener listener;

    ReportReasonCallback(BottomDialog.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(BottomDialogReportItem o, int position) {
        listener.onItemSelected(o, position);
    }
}
