/*
 * Dialog button listener that finishes the enterprise certification activity, ignoring which
 * button index was pressed.
 */
package com.brisaren.mine.person.activity.identity;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener{

  final EnterpriseCertificationActivity activity;

  ExitDialogClickListener(EnterpriseCertificationActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity.finish();
  }
}
