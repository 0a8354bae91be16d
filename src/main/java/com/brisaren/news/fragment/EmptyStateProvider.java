/*
 * Supplies empty-state content for the news tab list. The title and icon fall back to the
 * interface defaults, and only the message is replaced with a fixed Chinese prompt.
 */
package com.brisaren.news.fragment;

import com.brisaren.base.stateview.StateViewListPage;

 class EmptyStateProvider implements StateViewListPage.EmptyStateProvider {

    final NewsTabFragment fragment;

    EmptyStateProvider(NewsTabFragment f) {
        fragment = f;
    }

    @Override
    public String getEmptyTitle() {
        return StateViewListPage.EmptyStateProvider.super.getEmptyTitle();
    }

    @Override
    public String getEmptyMessage() {
        return "去关注你感兴趣的事物吧";
    }

    @Override
    public int getEmptyIconRes() {
        return StateViewListPage.EmptyStateProvider.super.getEmptyIconRes();
    }
}
