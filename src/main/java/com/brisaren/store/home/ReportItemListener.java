/*
 * Receives the reason picked in the report dialog and asks the store presenter to report the news
 * model held by the menu listener, passing the chosen item's id.
 */
package com.brisaren.store.home;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogReportItem;

class ReportItemListener implements BottomDialog.OnItemSelectedListener<BottomDialogReportItem> {

    final NewsItemMenuListener menuListener;

    ReportItemListener(NewsItemMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onItemSelected(BottomDialogReportItem item, int position) {
        // 举报
        menuListener.fragment.getStorePresenter().reportNews(menuListener.model, item.getId());
    }
}
