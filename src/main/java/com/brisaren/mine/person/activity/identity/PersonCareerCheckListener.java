/*
 * Recomputes the submit button state of the person career certification form on any checkbox
 * toggle; the boolean argument is ignored, and updateSubmitState decides.
 */
package com.brisaren.mine.person.activity.identity;

import android.widget.CompoundButton;

class PersonCareerCheckListener implements CompoundButton.OnCheckedChangeListener{

  final PersonCareerIdentityCertificationActivity activity;

  PersonCareerCheckListener(PersonCareerIdentityCertificationActivity activity){
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    activity.updateSubmitState();
  }
}
