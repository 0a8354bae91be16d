/*
 * Reacts to a pick in the delete confirmation bottom dialog by calling deleteNews on whatever the
 * detail activity's initTransitionAnim() returns.
 */
package com.brisaren.qa.detail;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;

/*
 * @描述：          删除确认
 */

class DeleteConfirmListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final QaNewsDetailActivity activity;

    DeleteConfirmListener(QaNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BottomDialogItem bottomDialogItem, int i) {

        // The match is on the display name, so only the item labelled 删除 deletes and every other
        // item is ignored.
        if (bottomDialogItem.getName().equals("删除")) {
            activity.initTransitionAnim().deleteNews();
        }
    }
}
