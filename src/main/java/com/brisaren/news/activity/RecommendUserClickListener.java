/*
 * Opens the profile of a tapped recommended user through the ARouter route /biz/userInfo, passing
 * its member id.
 */
package com.brisaren.news.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.model.NewsUserModel;

class RecommendUserClickListener implements BaseQuickAdapter.OnItemClickListener<NewsUserModel, BaseViewHolder> {
    final NewsRecommendUserListActivity activity;
    final Context context;

    RecommendUserClickListener(NewsRecommendUserListActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsUserModel, BaseViewHolder> adapter, View view, int position) {

        // The row is looked up by position in the activity's userList rather than through the
        // adapter argument.
        NewsUserModel userModel = activity.userList.get(position);
        // A null row or an empty member id leaves the tap without effect.
        if(userModel != null && !TextUtils.isEmpty(userModel.getMemberId())) {
            ARouter.getInstance()
                    .build("/biz/userInfo")
                    .withString("member_id", userModel.getMemberId())
                    .navigation(context);
        }
    }
}
