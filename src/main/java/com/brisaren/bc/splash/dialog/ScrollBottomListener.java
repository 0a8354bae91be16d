/*
 * Keeps PrivacyDialog's fade overlay in step with scrolling. The overlay is hidden once the scroll
 * view reports the bottom and shown again when the view scrolls away from it.
 */
package com.brisaren.bc.splash.dialog;

import android.view.View;

import com.brisaren.base.common.commonlib.dialog.ScrollBottomScrollView;

class ScrollBottomListener implements ScrollBottomScrollView.OnBottomListener {

    final PrivacyDialog dialog;

    ScrollBottomListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBottomChanged(boolean isBottom) {
        // Reaching the bottom always hides the overlay and clears the flag, even if it is already
        // hidden.
        if (isBottom) {
            dialog.gradientShown = false;
            if (dialog.gradientView != null) dialog.gradientView.setVisibility(View.GONE);
        } else {
            // The flag guard means a run of not-at-bottom callbacks sets the overlay visible only
            // once after it was hidden.
            if (!dialog.gradientShown) {
                dialog.gradientShown = true;
                if (dialog.gradientView != null) dialog.gradientView.setVisibility(View.VISIBLE);
            }
        }
    }
}
