/*
 * Handles a choice in the detail page's bottom dialog: only an item named exactly "删除" (delete)
 * calls deleteNews on the object initTransitionAnim returns, and any other item is ignored.
 */
package com.brisaren.store.activity.comment;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;

class DeleteItemClickListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final StoreCommentDetailActivity activity;
    DeleteItemClickListener(StoreCommentDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemSelected(BottomDialogItem dialogItem, int i) {
        if(dialogItem.getName().equals("删除")){
            activity.initTransitionAnim().deleteNews();
        }
    }
}
