/*
 * Handles taps on the recommended-user strip. An entry whose member id is "default" opens the full
 * recommended-user list. Any other entry with a non-empty member id opens that user's profile
 * through the router path /biz/userInfo.
 */
package com.brisaren.news.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.news.activity.NewsRecommendUserListActivity;

import java.util.ArrayList;

 class RecommendUserClickListener implements BaseQuickAdapter.OnItemClickListener<NewsUserModel, BaseViewHolder> {

    final NewsTabFragment fragment;
    final Context context;

    RecommendUserClickListener(NewsTabFragment f, Context context) {
        fragment = f;
        this.context = context;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsUserModel, BaseViewHolder> adapter, View view, int position) {
        // The item is read at the raw position with no offset, and a null item does nothing.
        NewsUserModel newsModel = adapter.getData().get(position);
        if (newsModel != null) {
            // the "default" entry opens the full recommended user list
            if ("default".equals(newsModel.getMemberId())) {
                // The fragment's recommendUsers list is cast to ArrayList, so it has to be one for
                // this call to succeed.
                NewsRecommendUserListActivity.startRecommendUserList(fragment, ((ArrayList<NewsUserModel>)fragment.recommendUsers));
                return;
            }
            if (!TextUtils.isEmpty(newsModel.getMemberId())) {
                ARouter.getInstance().build("/biz/userInfo").withString("member_id", newsModel.getMemberId()).navigation(context);
            }
        }
    }
}
