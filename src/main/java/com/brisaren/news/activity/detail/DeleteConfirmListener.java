/*
 * Handles the owner's bottom-sheet choice on a news item: only the item named "删除" acts, asking
 * the presenter to delete the news; any other item is ignored.
 */
package com.brisaren.news.activity.detail;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;

class DeleteConfirmListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem>{
    final NewsDetailActivity activity;
    DeleteConfirmListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemSelected(BottomDialogItem itemView, int pos) {
        if (itemView.getName().equals("删除")) {
            activity.initTransitionAnim().deleteNews();
        }
    }
}
