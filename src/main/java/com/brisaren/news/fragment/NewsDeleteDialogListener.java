/*
 * Handles a choice in the bottom delete dialog for the one news item given at construction, asking
 * the owner's presenter to delete it.
 */
package com.brisaren.news.fragment;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.model.NewsListModel;

class NewsDeleteDialogListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final SearchAllFragment owner;
    final NewsListModel model;

    NewsDeleteDialogListener(SearchAllFragment owner, NewsListModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onItemSelected(BottomDialogItem item, int index) {
        // Matched on the item's exact display text, so the delete entry must keep the label "删除";
        // any other entry is ignored.
        if (item.getName().equals("删除")) {
            owner.createPresenter().deleteNews(model);
        }
    }
}
