/*
 * Handles taps in the search fragment's recommended-user row. An entry whose memberId is "default"
 * opens the full recommendation list with owner.recommendUsers. Any other entry navigates through
 * ARouter to the user info route, carrying its member_id.
 */
package com.brisaren.news.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.news.activity.NewsRecommendUserListActivity;

import java.util.ArrayList;

class SearchRecommendUserClickListener implements BaseQuickAdapter.OnItemClickListener<NewsUserModel, BaseViewHolder> {

    final SearchAllFragment owner;

    SearchRecommendUserClickListener(SearchAllFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsUserModel, BaseViewHolder> adapter, View view, int position) {
        // Compared by value, so only an entry whose memberId is exactly "default" takes this
        // branch.
        if (adapter.getData().get(position).getMemberId().equals("default")) {
            NewsRecommendUserListActivity.startRecommendUserList(owner, (ArrayList) owner.recommendUsers);
        } else {
            ARouter.getInstance().build("/biz/userInfo").withString("member_id", adapter.getData().get(position).getMemberId())
                    .navigation(owner.getActivity());
        }
    }
}
