/*
 * Entry points for member features. One sends the member-status request paired with
 * MemberStatusCallback, which stores the vip value. The others build and show a themed dialog that
 * prompts a visit to the member center. The dialog's confirm button goes there through
 * MemberCenterClickListener.
 */
package com.brisaren.bizbase.biz.member;

import android.content.Context;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.dialogs.ThemedDialogBuilder;

public class MemberRightTipHelper {
  /**
   * 查询会员状态
   */
  public static void checkUserMemberStatus(MessageHost activityItf) {
    // Nothing is returned here; the outcome reaches only MemberStatusCallback, which updates
    // UserSession.
    RequestExecutor.execute(new CheckUserMemberStatusRequest(activityItf), new MemberStatusCallback());
  }

  /**
   * 展示会员引导弹窗
   */
  public static void showMemberRightTip(final Context context) {
    // A null context makes both display methods do nothing, since the strings and the dialog need
    // it.
    if (context == null) {
      return;
    }

    showMemberRightTipWithTitle(context, context.getResources().getString(R.string.member_right_tip_dialog_title));
  }

  /**
   * 展示会员引导弹窗
   */
  public static void showMemberRightTipWithTitle(final Context context, String title) {
    if (context == null) {
      return;
    }

    CustomDialog.Builder builder = new ThemedDialogBuilder(context);
    builder.setTitle(title);
    builder.setMessage(context.getResources().getString(R.string.member_right_tip_dialog_content));
    builder.setPositiveButton(context.getResources().getString(R.string.member_right_tip_dialog_to_center), new MemberCenterClickListener(context));
    builder.setNegativeButton(context.getResources().getString(R.string.cancel), null);
    builder.create().show();
  }
}
