/*
 * Dispatches the action chosen in a news item's more-actions dialog by matching the selected
 * entry's name. Report opens a second dialog whose choice goes to ReportItemClickListener, block
 * passes the model to the fragment's follow presenter, and unfollow requests attention off for the
 * item's author. Names matching none of the three are ignored.
 */
package com.brisaren.news.fragment;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.base.widget.bottomdialog.BottomDialogItem;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;

 class NewsItemMenuClickListener implements BottomDialog.OnItemSelectedListener<BottomDialogItem> {

    final NewsTabFragment fragment;

    final NewsListModel model;

    NewsItemMenuClickListener(NewsTabFragment f, NewsListModel m) {
        fragment = f;
        model = m;
    }
    @Override
    public void onItemSelected(BottomDialogItem newsBottomDialogItem, int position) {
        if (newsBottomDialogItem.getName().equals("举报")) {
            BottomDialogHelper.showReportDialog(fragment.getBaseActivity(), new ReportItemClickListener(this));
        } else if (newsBottomDialogItem.getName().equals("屏蔽用户")) {
            fragment.getFollowPresenter().blockUser(model);
        } else if (newsBottomDialogItem.getName().equals("取消关注")) {
            MemberAttentionHelper.setMemberAttention(this.fragment.getBaseActivity(), this.model.getMemberId(), false);
        }
    }
}
