/*
 * Handles the reason picked in the report dialog. It reports the parent listener's news model with
 * that reason's id, taking the activity from the parent's fragment and passing null as the last
 * argument.
 */
package com.brisaren.news.fragment;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogReportItem;
import com.brisaren.bizbase.social.action.NewsReporter;

 class ReportItemClickListener implements BottomDialog.OnItemSelectedListener<BottomDialogReportItem> {

    final NewsItemMenuClickListener parent;

    ReportItemClickListener(NewsItemMenuClickListener p) {
        parent = p;
    }

    @Override
    public void onItemSelected(BottomDialogReportItem newsBottomDialogItem, int position) {
        NewsReporter.reportNews(parent.fragment.getBaseActivity(), parent.model, newsBottomDialogItem.getId(),
                null
        );
    }
}
