/*
 * Supplies the followers list's empty-state content. It overrides only the message text, and gets
 * the title and icon from the interface defaults through EmptyStateProvider.super.
 */
package com.brisaren.mine.message.activity.attention;

import com.brisaren.base.stateview.StateViewListPage;

class AttentionEmptyStateProvider implements StateViewListPage.EmptyStateProvider {

    final MsgAttentionUserActivity activity;

    AttentionEmptyStateProvider(MsgAttentionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getEmptyTitle() {
        // Explicit override that only forwards to the default.
        return StateViewListPage.EmptyStateProvider.super.getEmptyTitle();
    }

    @Override
    public String getEmptyMessage() {
        return "\u6682\u65e0\u6d88\u606f";
    }

    @Override
    public int getEmptyIconRes() {
        return StateViewListPage.EmptyStateProvider.super.getEmptyIconRes();
    }
}
