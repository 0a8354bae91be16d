/*
 * Closes the upgrade dialog without touching any download. The dialog binds it to the left button
 * when it first sets up its buttons.
 */
package com.brisaren.bizbase.biz.upgrade;

import android.view.View;

//左边取消升级，dissmiss dialog
class DismissClickListener implements View.OnClickListener {
    final UpgradeDialog dialog;
    DismissClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
