/*
 * Recomputes PersonRealNameCertificationActivity's submit state each time the protocol checkbox
 * toggles; the checked value passed in is not used here.
 */
package com.brisaren.mine.person.activity.identity;

import android.widget.CompoundButton;

class RealNameProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PersonRealNameCertificationActivity activity;

    RealNameProtocolCheckListener(PersonRealNameCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateSubmitState();
    }
}
