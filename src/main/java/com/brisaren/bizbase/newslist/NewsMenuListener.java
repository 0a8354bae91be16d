/*
 * Handles the action dialog for other users' items by exact label text. "举报" opens a second report
 * dialog, "屏蔽用户" calls confirmDelete, and "取消关注" calls setAttention with false, all on the
 * fragment's NewsItemPresenter.
 */
package com.brisaren.bizbase.newslist;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.model.NewsListModel;

class NewsMenuListener implements  BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final NewsListFragment fragment;
    final NewsListModel model;

    NewsMenuListener(NewsListFragment fragment, NewsListModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onItemSelected(BottomDialogItem bottomDialogItem, int position) {
        if (bottomDialogItem.getName().equals("举报")) {
            // The nested listener keeps this object so that it can reach the same fragment and
            // model after the report choice.
            BottomDialogHelper.showReportDialog(fragment.getHostContext(), new ReportItemListener(this));
        } else if (bottomDialogItem.getName().equals("屏蔽用户")) {
            fragment.getActionHelper().confirmDelete(model);
        } else if (bottomDialogItem.getName().equals("取消关注")) {
            fragment.getActionHelper().setAttention(model, false);
        }
    }
}
