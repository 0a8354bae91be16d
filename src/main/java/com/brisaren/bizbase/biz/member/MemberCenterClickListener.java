/*
 * Dialog button handler that first closes the dialog, then routes to the member-center page
 * through ARouter using the context given at construction.
 */
package com.brisaren.bizbase.biz.member;

import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;

class MemberCenterClickListener implements DialogInterface.OnClickListener {
  final Context context;

  MemberCenterClickListener(Context context) {
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    ARouter.getInstance().build("/mine/memberCenter").navigation(context);
  }
}
