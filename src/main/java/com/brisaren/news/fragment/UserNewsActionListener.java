/*
 * Handles the news action dialog for a SearchAllFragment item, keyed on the displayed item name.
 * "举报" opens a report dialog handled by NewsReportDialogListener. "屏蔽用户" and "取消关注" call
 * SearchUserPresenter's blockUser and updateAttention(model, false) with the captured model. Any
 * other name is ignored.
 */
package com.brisaren.news.fragment;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.model.NewsListModel;

class UserNewsActionListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final SearchAllFragment fragment;
    final NewsListModel model;

    UserNewsActionListener(SearchAllFragment newsFragment,NewsListModel model){
        this.fragment = newsFragment;
        this.model = model;
    }

    @Override
    public void onItemSelected(BottomDialogItem item, int position) {
        if (item.getName().equals("举报")) {
            BottomDialogHelper.showReportDialog(fragment.getBaseActivity(), new NewsReportDialogListener(this));
        } else if (item.getName().equals("屏蔽用户")) {
            fragment.createPresenter().blockUser(model);
        } else if (item.getName().equals("取消关注")) {
           fragment.createPresenter().updateAttention(model,false);
        }
    }
}
