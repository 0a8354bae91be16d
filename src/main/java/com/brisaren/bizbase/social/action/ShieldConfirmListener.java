/*
 * Click handler for the confirm button of the block dialog, which runs the block request for the
 * member and callback it holds.
 */
package com.brisaren.bizbase.social.action;

import android.content.Context;
import android.content.DialogInterface;

class ShieldConfirmListener implements DialogInterface.OnClickListener {
    final Context context;
    final String memberId;
    final MemberShielder.MemberDisableCallback callback;

    ShieldConfirmListener(Context context, String memberId, MemberShielder.MemberDisableCallback callback) {
        this.context = context;
        this.memberId = memberId;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The action is always block, and the button index is ignored.
        MemberShielder.disableMember(context, memberId, true, callback);
    }
}
