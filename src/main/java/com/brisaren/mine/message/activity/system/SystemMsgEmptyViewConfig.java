package com.brisaren.mine.message.activity.system;

import com.brisaren.base.stateview.EmptyStateDefaults;
import com.brisaren.base.stateview.StateViewListPage;

/**
 * Uses the default empty title and icon with a screen-specific message.
 */
class SystemMsgEmptyViewConfig implements StateViewListPage.EmptyStateProvider {
    final MsgSystemUserActivity activity;

    SystemMsgEmptyViewConfig(MsgSystemUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getEmptyTitle() {
        return EmptyStateDefaults.getEmptyTitle(this);
    }

    @Override
    public String getEmptyMessage() {
        return "暂无消息";
    }

    @Override
    public int getEmptyIconRes() {
        return EmptyStateDefaults.getEmptyIconRes(this);
    }
}
