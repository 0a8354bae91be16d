/*
 * Routes a tapped system message to its detail page with ARouter, choosing the path by infoType
 * and passing the item's infoId. Type 1 opens a news detail, 2 a Q&A detail and 4 a store comment
 * detail. Any other infoType does nothing.
 */
package com.brisaren.mine.message.activity.system;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.bizbase.model.SystemMsgModel;
import com.brisaren.mine.message.adapter.SystemMsgAdapter;

class SystemMsgItemClickListener implements SystemMsgAdapter.SystemMsgActionListener {
    final SystemMsgListHelper helper;

    SystemMsgItemClickListener(SystemMsgListHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAction(Integer action, SystemMsgModel item) {
        if (item.getInfoType() == 1) {
            ARouter.getInstance().build("/news/infoDetail").withString("news_info_id", item.getInfoId()).navigation(helper.activity.activityContext);
        } else if (item.getInfoType() == 2) {
            ARouter.getInstance().build("/news/qaDetail").withString("qa_info_id", item.getInfoId()).navigation(helper.activity.activityContext);
        } else if (item.getInfoType() == 4) {
            // Type 4 passes the id under the news_info_id key, even though it targets the store
            // comment route.
            ARouter.getInstance().build("/store/commentDetail").withString("news_info_id", item.getInfoId()).navigation(helper.activity.activityContext);
        }
    }
}
