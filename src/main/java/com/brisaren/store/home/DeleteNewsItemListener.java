/*
 * Bottom-dialog handler for one news item in StoreQaFragment. It asks the store presenter to
 * delete the held model only when the chosen item's name equals the delete label; any other item
 * is ignored.
 */
package com.brisaren.store.home;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.model.NewsListModel;

class DeleteNewsItemListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final StoreQaFragment fragment;
    final NewsListModel model;

    DeleteNewsItemListener(StoreQaFragment fragment, NewsListModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onItemSelected(BottomDialogItem item, int position) {
        // 删除
        if (item.getName().equals("删除")) {
            fragment.getStorePresenter().deleteNews(model);
        }
    }
}
