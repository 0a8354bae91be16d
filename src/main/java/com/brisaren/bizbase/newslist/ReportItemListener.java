/*
 * Completes the report flow started in NewsMenuListener by passing the menu's model and the chosen
 * report item's id to setTop on the fragment's NewsItemPresenter.
 */
package com.brisaren.bizbase.newslist;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogReportItem;

class ReportItemListener implements BottomDialog.OnItemSelectedListener<BottomDialogReportItem>{
    final NewsMenuListener menuListener;

    ReportItemListener(NewsMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onItemSelected(BottomDialogReportItem bottomDialogItem, int position) {
        menuListener.fragment.getActionHelper().setTop(menuListener.model, bottomDialogItem.getId());
    }
}
