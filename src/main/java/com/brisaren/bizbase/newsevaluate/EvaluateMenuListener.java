/*
 * Listener for the bottom menu that opens when an evaluation row is tapped, bound to that single
 * evaluation. It dispatches on the selected item's displayed label. One label deletes the
 * evaluation through the fragment's action presenter; the other opens the input dialog to reply to
 * it.
 */
package com.brisaren.bizbase.newsevaluate;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.model.NewsEvaluateModel;

class EvaluateMenuListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {
    final NewsEvaluateListLoader owner;
    final NewsEvaluateModel model;

    EvaluateMenuListener(NewsEvaluateListLoader loader, NewsEvaluateModel evaluateModel) {
        this.owner = loader;
        this.model = evaluateModel;
    }

    @Override
    public void onItemSelected(BottomDialogItem bottomDialogitem, int position) {
        // Matching is by exact label text, so these strings must equal the labels used to build
        // the menu; an unmatched label does nothing.
        if (bottomDialogitem.getName().equals("删除")) {
            owner.fragment.createListPresenter().deleteEvaluate(model);
        } else if (bottomDialogitem.getName().equals("回复")) {
            owner.fragment.showInputDialog(model);
        }
    }
}
