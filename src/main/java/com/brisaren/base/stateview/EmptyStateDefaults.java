/*
 * Gives the empty state's fallback title, read from the string resources through the application
 * instance, and its fallback list icon; the getEmpty methods return the same values as the default
 * methods.
 */
package com.brisaren.base.stateview;

import com.brisaren.base.R;
import com.brisaren.base.application.RApplication;

/**
 * The empty state's title and icon when a screen gives none of its own.
 */
public final class EmptyStateDefaults {

    private EmptyStateDefaults() {
    }

    public static String defaultEmptyTitle(StateViewListPage.EmptyStateProvider provider) {
        return RApplication.getInstance().getString(R.string.base_state_empty_title);
    }

    public static int defaultEmptyIconRes(StateViewListPage.EmptyStateProvider provider) {
        return R.drawable.base_icon_empty_list;
    }

    public static String getEmptyTitle(StateViewListPage.EmptyStateProvider provider) {
        return defaultEmptyTitle(provider);
    }

    public static int getEmptyIconRes(StateViewListPage.EmptyStateProvider provider) {
        return defaultEmptyIconRes(provider);
    }
}
