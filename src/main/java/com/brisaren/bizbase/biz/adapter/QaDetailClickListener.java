/*
 * Click handler that opens the "/news/qaDetail" route through ARouter, passing the model's parent
 * id under "qa_info_id" and navigating from the holder's context.
 */
package com.brisaren.bizbase.biz.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.bizbase.model.NewsListModel;

class QaDetailClickListener implements View.OnClickListener {
    final NewsItemViewHolder holder;
    final NewsListModel model;

    QaDetailClickListener(NewsItemViewHolder holder, NewsListModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/news/qaDetail").withString("qa_info_id", model.getParentId()).navigation(holder.context);
    }
}
