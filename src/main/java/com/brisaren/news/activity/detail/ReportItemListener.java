/*
 * Passes the id of the report reason picked in the report sheet to the presenter's updateStatus.
 * It reaches the activity through the menu listener that opened the sheet.
 */
package com.brisaren.news.activity.detail;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogReportItem;

class ReportItemListener implements BottomDialog.OnItemSelectedListener<BottomDialogReportItem>{
    final NewsMenuListener evaluator;

    ReportItemListener(NewsMenuListener evaluator){
        this.evaluator = evaluator;
    }

    @Override
    public void onItemSelected(BottomDialogReportItem itemView, int pos) {
        evaluator.activity.initTransitionAnim().updateStatus(itemView.getId());
    }
}
