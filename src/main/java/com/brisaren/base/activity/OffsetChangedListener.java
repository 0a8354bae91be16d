/*
 * Feeds AppBarLayout collapse offsets into the transparent-bar activity's header fade.
 */
package com.brisaren.base.activity;

import com.google.android.material.appbar.AppBarLayout;

class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

    final RBaseTransparentBarActivity activity;

     OffsetChangedListener(RBaseTransparentBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offsets run from 0 downward as the bar collapses, so negating gives the positive
        // distance that updateHeaderAlpha expects.
        activity.updateHeaderAlpha(-i);
    }
}
