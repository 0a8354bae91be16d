/*
 * Handles the "more" bottom dialog for a FollowNewsFragment item, keyed on the item's displayed
 * name. "举报" opens a report dialog whose ReportItemListener reads the fragment and model back from
 * this listener. "屏蔽用户" and "取消关注" go to the fragment's presenter as blockUser and
 * updateAttention(model, false). Any other name does nothing.
 */
package com.brisaren.news.fragment;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.model.NewsListModel;

class ContentMoreMenuListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem>{

    final FollowNewsFragment fragment;
    final NewsListModel model;

    ContentMoreMenuListener(FollowNewsFragment futureFragment,NewsListModel listModel){
        this.fragment = futureFragment;
        this.model = listModel;
    }


    @Override
    public void onItemSelected(BottomDialogItem item, int index) {
        if (item.getName().equals("举报")) {
            BottomDialogHelper.showReportDialog(fragment.getBaseActivity(), new ReportItemListener(this));
        } else if (item.getName().equals("屏蔽用户")) {
            fragment.createPresenter().blockUser(model);
        } else if (item.getName().equals("取消关注")) {
            fragment.createPresenter().updateAttention(model,false);
        }
    }
}
