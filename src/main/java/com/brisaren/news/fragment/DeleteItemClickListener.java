/*
 * Handles a choice in a news item's bottom dialog. Only when the chosen entry's name equals the
 * delete label is the news model captured at construction passed to the fragment's follow
 * presenter for deletion.
 */
package com.brisaren.news.fragment;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.model.NewsListModel;

 class DeleteItemClickListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final NewsTabFragment fragment;

    final NewsListModel model;

    DeleteItemClickListener(NewsTabFragment f, NewsListModel m) {
        fragment = f;
        model = m;
    }

    @Override
    public void onItemSelected(BottomDialogItem newsBottomDialogItem, int position) {
        if (newsBottomDialogItem.getName().equals("删除")) {
            fragment.getFollowPresenter().deleteNews(model);
        }
    }
}
