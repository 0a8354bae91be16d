/*
 * Supplies the reply list's empty state: the title and icon come from the interface defaults, and
 * only the message text is replaced with a fixed string.
 */
package com.brisaren.mine.message.activity.reply;

import com.brisaren.base.stateview.StateViewListPage;

class MsgReplyEmptyProvider implements StateViewListPage.EmptyStateProvider {
    final MsgReplyUserActivity activity;
    
    MsgReplyEmptyProvider(final MsgReplyUserActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public String getEmptyTitle() {
        return StateViewListPage.EmptyStateProvider.super.getEmptyTitle();
    }
    
    @Override
    public String getEmptyMessage() {
        // The same text shows whenever the list is empty, whatever filter is selected.
        return "\u6682\u65e0\u6d88\u606f";
    }
    
    @Override
    public int getEmptyIconRes() {
        return StateViewListPage.EmptyStateProvider.super.getEmptyIconRes();
    }
}
