/*
 * Completion hook of the countdown: it clears countingDown and re-enables the get-code button when
 * the phone field already holds a full-length entry.
 */
package com.brisaren.bizbase.biz.login.bindphone.activity;

class CountdownFinishAction implements io.reactivex.functions.Action {

    final YzmBindActivity activity;

    CountdownFinishAction(YzmBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countingDown = false;
        String phone = activity.phoneEdit.getText().toString().trim();
        // This is the same 13-character test on trimmed text that PhoneNumberWatcher uses, so both
        // paths agree on when the button may be enabled.
        if (phone.length() == 13) {
            activity.getCodeButton.setEnabled(true);
        }
    }
}
