/*
 * Re-evaluates the enterprise form's submit button whenever the checkbox it is attached to
 * toggles; the checked value passed in is not used, and updateSubmitState decides alone.
 */
package com.brisaren.mine.person.activity.identity;

import android.widget.CompoundButton;

class EnterpriseCheckChangeListener implements CompoundButton.OnCheckedChangeListener{

  final EnterpriseCertificationActivity activity;

  EnterpriseCheckChangeListener(EnterpriseCertificationActivity activity){
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.updateSubmitState();
  }
}
