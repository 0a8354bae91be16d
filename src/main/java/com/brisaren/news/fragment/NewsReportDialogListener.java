/*
 * Passes the report entry chosen in the bottom report dialog to NewsReporter for the news item
 * held by the owning UserNewsActionListener.
 */
package com.brisaren.news.fragment;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogReportItem;
import com.brisaren.bizbase.social.action.NewsReporter;

class NewsReportDialogListener implements BottomDialog.OnItemSelectedListener<BottomDialogReportItem> {

    final UserNewsActionListener owner;

    NewsReportDialogListener(UserNewsActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(BottomDialogReportItem item, int index) {
        // owner.fragment and owner.model are read at selection time; the chosen entry's id is
        // sent, with null as the last argument.
        NewsReporter.reportNews(owner.fragment.getHostActivity(), owner.model, item.getId(), null);
    }
}
