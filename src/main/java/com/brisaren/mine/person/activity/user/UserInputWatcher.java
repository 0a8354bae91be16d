/*
 * Text watcher that refreshes the next-step state after every edit in UserInputContentActivity.
 * inputType 1 uses the email check, 2 and 3 use the general check, and any other type triggers
 * nothing.
 */
package com.brisaren.mine.person.activity.user;

import android.text.Editable;

import com.brisaren.base.lib.util.SimpleTextWatcher;

class UserInputWatcher extends SimpleTextWatcher
{
    final UserInputContentActivity activity;

    UserInputWatcher(UserInputContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if (activity.inputType == 1)
        {
            activity.updateEmailNextState();
        }
        else if (activity.inputType == 2 || activity.inputType == 3)
        {
            activity.updateNextState();
        }
    }
}
