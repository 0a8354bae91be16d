/*
 * Blocks or unblocks a member. Blocking first asks for confirmation in a dialog whose confirm
 * button calls disableMember through ShieldConfirmListener. Unblocking calls disableMember
 * directly, and that method sends the request and passes the outcome to
 * MemberDisableResponseHandler.
 */
package com.brisaren.bizbase.social.action;

import android.content.Context;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.mapi.MemberDisableRequest;
import com.brisaren.bizbase.dialogs.ThemedDialogBuilder;

public class MemberShielder {
    public interface MemberDisableCallback {
        void onSuccess();

        void onFailure();
    }

    public static void shieldMember(Context context, String memberId, boolean isDisable, MemberDisableCallback callback) {
        // A null context returns silently, and the callback is never called.
        if (context == null) {
            return;
        }

        if (isDisable) {
            //如果是屏蔽操作，弹窗确认
            showShieldDialog(context, memberId, callback);
        } else {
            //如果是解除屏蔽操作，直接执行操作
            disableMember(context, memberId, isDisable, callback);
        }
    }

    public static void disableMember(Context context, String memberId, boolean isDisable, MemberDisableCallback callback) {
        // The cast needs the context to implement MessageHost, or a ClassCastException is thrown.
        MemberDisableRequest request = new MemberDisableRequest((MessageHost)context);
        request.setMemberId(memberId);
        // The action is encoded as a number: 1 to block, 2 to unblock.
        if (isDisable) {
            request.setType(1);
        } else {
            request.setType(2);
        }

        RequestExecutor.execute(request, new MemberDisableResponseHandler(callback));
    }

    public static void showShieldDialog(Context context, String memberId, MemberDisableCallback callback) {
        CustomDialog.Builder builder = new ThemedDialogBuilder(context);
        builder.setTitle(context.getResources().getString(R.string.shield_user_dialog_title));

        builder.setNegativeButton(context.getResources().getString(R.string.no), new ShieldDialogDismissListener());
        // Confirming runs disableMember with isDisable set to true for this member and callback.
        builder.setPositiveButton(context.getResources().getString(R.string.yes), new ShieldConfirmListener(context, memberId, callback));
        builder.setNegativeButton(context.getResources().getString(R.string.cancel), null);
        builder.create().show();

    }
}
