/*
 * Takes the reason picked in the report dialog and submits it by passing the item's id to
 * updateOption, called on what initTransitionAnim returns.
 */
package com.brisaren.qa.detail;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogReportItem;

/*
 * @描述：          提交举报
 */

class ReportResultListener implements BottomDialog.OnItemSelectedListener<BottomDialogReportItem> {

    /**
     * Used only to reach the detail activity through the listener that opened the report dialog.
     */
    final MoreActionListener host;

    ReportResultListener(MoreActionListener moreActionListener) {
        host = moreActionListener;
    }

    @Override
    public void onItemSelected(BottomDialogReportItem bottomDialogReportItem, int i) {
        host.activity.initTransitionAnim().updateOption(bottomDialogReportItem.getId());
    }
}
