/*
 * Click listener for the identity home screen that builds a new WorkProveDialog on every click and
 * shows it through the activity's support fragment manager, so no dialog instance is reused.
 */
package com.brisaren.mine.person.activity.identity;

import android.view.View;

import com.brisaren.mine.person.widget.WorkProveDialog;

class IdentityHomeClickListener implements View.OnClickListener{

  final IdentityCertificationHomeActivity activity;

  IdentityHomeClickListener(IdentityCertificationHomeActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    WorkProveDialog workProveDialog = new WorkProveDialog();
    workProveDialog.showDialog(activity.getSupportFragmentManager());
  }
}
