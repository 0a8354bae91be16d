/*
 * Dialog button listener that closes the PersonRealNameCertificationActivity it holds, whichever
 * dialog or button fires it.
 */
package com.brisaren.mine.person.activity.identity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final PersonRealNameCertificationActivity activity;

    FinishOnClickListener(PersonRealNameCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
