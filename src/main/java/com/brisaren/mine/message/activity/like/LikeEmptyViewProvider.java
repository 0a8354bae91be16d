/*
 * Supplies the empty-state content for the like list page: title and icon fall through to the
 * EmptyStateProvider interface defaults, and only the message is replaced by a fixed string, shown
 * when a refresh returns no items.
 */
package com.brisaren.mine.message.activity.like;

import com.brisaren.base.stateview.StateViewListPage;

final class LikeEmptyViewProvider implements StateViewListPage.EmptyStateProvider {
    final MsgLikeUserActivity activity;

    LikeEmptyViewProvider(MsgLikeUserActivity activity) {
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
