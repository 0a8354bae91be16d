/*
 * Handles a pick in the report dialog by sending the chosen report item's id to reportNews,
 * reaching the detail activity through the more-actions listener that opened the dialog.
 */
package com.brisaren.store.activity.comment;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogReportItem;

class ReportItemClickListener implements BottomDialog.OnItemSelectedListener<BottomDialogReportItem> {

    final MoreActionClickListener moreActions;
    ReportItemClickListener(MoreActionClickListener moreActions){
        this.moreActions=moreActions;
    }

    @Override
    public void onItemSelected(BottomDialogReportItem dialogItem, int position) {
        moreActions.activity.initTransitionAnim().reportNews(dialogItem.getId());
    }
}
