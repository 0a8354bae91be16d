/*
 * Handles a choice in the bottom dialog shown for the user's own item. Only the entry labelled
 * exactly "删除" acts: it asks the fragment's NewsItemPresenter to delete the bound model, and every
 * other entry is ignored.
 */
package com.brisaren.bizbase.newslist;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.model.NewsListModel;

class DeleteNewsListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final NewsListFragment fragment;

    final NewsListModel model;

    DeleteNewsListener(NewsListFragment fragment, NewsListModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onItemSelected(BottomDialogItem bottomDialogItem, int position) {
        if (bottomDialogItem.getName().equals("删除")) {
            fragment.getActionHelper().deleteNews(model);
        }
    }
}
