/*
 * Once a report item is picked, sends a report for the news model held by the parent
 * ContentMoreMenuListener. It passes the chosen item's id and null as the last argument.
 */
package com.brisaren.news.fragment;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogReportItem;
import com.brisaren.bizbase.social.action.NewsReporter;

class ReportItemListener implements BottomDialog.OnItemSelectedListener<BottomDialogReportItem> {

    final ContentMoreMenuListener menuListener;

    ReportItemListener(ContentMoreMenuListener contentMoreMenuListener) {
        menuListener = contentMoreMenuListener;
    }

    @Override
    public void onItemSelected(BottomDialogReportItem item, int position) {
        NewsReporter.reportNews(menuListener.fragment.getBaseActivity(), menuListener.model, item.getId(), null);
    }

}
