/*
 * Reacts to the bottom sheet shown for the user's own item. Only the '删除' entry is forwarded, to
 * MyProductActivity.confirmDelete, for the model captured at construction.
 */
package com.brisaren.mine.person.activity.product;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.model.NewsListModel;

class DeleteItemListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {
    final MyProductActivity activity;
    final NewsListModel model;

    DeleteItemListener(MyProductActivity activity, NewsListModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onItemSelected(BottomDialogItem item, int position) {
        // Matching uses the displayed name, and any other entry does nothing.
        if (item.getName().equals("删除")) {
            activity.confirmDelete(model);
        }
    }
}
