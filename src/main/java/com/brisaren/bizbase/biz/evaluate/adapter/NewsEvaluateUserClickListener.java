/*
 * Handles taps on a row's avatar by routing through ARouter to the /biz/userInfo path. It passes
 * the model's member id as member_id and navigates from the holder's context.
 */
package com.brisaren.bizbase.biz.evaluate.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.bizbase.model.NewsEvaluateModel;

class NewsEvaluateUserClickListener implements View.OnClickListener {
    final NewsEvaluateModel model;
    final NewsEvaluateItemViewHolder holder;

    NewsEvaluateUserClickListener(NewsEvaluateItemViewHolder  holder,NewsEvaluateModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/biz/userInfo").withString("member_id",model.getMemberId()).navigation(holder.context);
    }
}
