/*
 * Bottom-dialog selection handler for a news item's menu that deletes the item through the store
 * detail screen.
 */
package com.brisaren.store.activity.store;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.model.NewsListModel;

class DeleteItemListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final StoreDetailActivity activity;
    final NewsListModel model;


    DeleteItemListener(StoreDetailActivity activity, NewsListModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onItemSelected(BottomDialogItem item, int position) {

        // Matches by the item's display name, so any other label, or a renamed delete label, does
        // nothing.
        if (item.getName().equals("删除")) {
            activity.deleteNews(model);
        }
    }
}
