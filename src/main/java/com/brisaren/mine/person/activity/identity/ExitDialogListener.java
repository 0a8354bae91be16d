/*
 * Dialog button listener that finishes PersonCareerIdentityCertificationActivity whichever button
 * is pressed, since the which argument is ignored.
 */
package com.brisaren.mine.person.activity.identity;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final PersonCareerIdentityCertificationActivity activity;

    ExitDialogListener(PersonCareerIdentityCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
