/*
 * Handles a bottom-dialog choice for a FollowNewsFragment news item. Only the item named "删除"
 * acts: it asks the fragment's presenter to delete the captured model. Matching uses the displayed
 * name, so any other label is ignored.
 */
package com.brisaren.news.fragment;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.model.NewsListModel;

class ContentDeleteMenuListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final FollowNewsFragment fragment;
    final NewsListModel model;

    ContentDeleteMenuListener(FollowNewsFragment futureFragment, NewsListModel listModel) {
        this.fragment = futureFragment;
        this.model = listModel;
    }

    @Override
    public void onItemSelected(BottomDialogItem item, int position) {
        if (item.getName().equals("删除")) {
            fragment.createPresenter().deleteNews(model);
        }
    }

}
