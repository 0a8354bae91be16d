/*
 * Second step of reporting. It passes the chosen reason's id, together with the model captured by
 * the owning MoreActionListener, to MyProductActivity.reportItem.
 */
package com.brisaren.mine.person.activity.product;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogReportItem;

class ReportReasonListener implements BottomDialog.OnItemSelectedListener<BottomDialogReportItem> {
    final MoreActionListener owner;

    ReportReasonListener(MoreActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(BottomDialogReportItem item, int position) {
        owner.activity.reportItem(owner.model, item.getId());
    }
}
