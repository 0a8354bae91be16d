/*
 * Handles the action menu for one news item in StoreQaFragment. Report opens a second dialog whose
 * ReportItemListener reads this listener's fragment and model. Block asks the presenter to shield
 * the member, and unfollow sets attention off for the model.
 */
package com.brisaren.store.home;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.model.NewsListModel;

class NewsItemMenuListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final StoreQaFragment fragment;
    final NewsListModel model;

    NewsItemMenuListener(StoreQaFragment fragment, NewsListModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onItemSelected(BottomDialogItem item, int position) {
        // Matching is on the display name, so these labels must equal the menu item names exactly;
        // unmatched names fall through with no action.
        switch (item.getName()) {
            case "举报":
                // 举报
                BottomDialogHelper.showReportDialog(fragment.getHostContext(), new ReportItemListener(this));
                break;
            case "屏蔽用户":
                // 屏蔽
                fragment.getStorePresenter().shieldMember(model);
                break;
            case "取消关注":
                // 取消关注
                fragment.getStorePresenter().setNewsAttention(model, false);
                break;
        }
    }
}
