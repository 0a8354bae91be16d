/*
 * Empty-state settings for the system message list. Title and icon fall back to the interface
 * defaults, and only the message text is replaced with 暂无消息.
 */
package com.brisaren.mine.message.activity.system;

import com.brisaren.base.stateview.StateViewListPage;

class SystemMsgEmptyViewConfig implements StateViewListPage.EmptyStateProvider {
    final MsgSystemUserActivity activity;

    SystemMsgEmptyViewConfig(MsgSystemUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getEmptyTitle() {
        return StateViewListPage.EmptyStateProvider.super.getEmptyTitle();
    }

    @Override
    public String getEmptyMessage() {
        return "暂无消息";
    }

    @Override
    public int getEmptyIconRes() {
        return StateViewListPage.EmptyStateProvider.super.getEmptyIconRes();
    }
}
