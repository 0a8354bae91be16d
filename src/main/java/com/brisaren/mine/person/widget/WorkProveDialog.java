/*
 * Centered dialog built from the work-proof layout. It closes from its close view through
 * CloseDialogListener, or from a tap outside, and holds no state of its own.
 */
package com.brisaren.mine.person.widget;

import android.view.Gravity;
import android.view.View;

import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.mine.R;

public class WorkProveDialog extends BaseDialog {
    @Override
    public void initViews(View view) {
        // The layout must contain close_dialog, since the result of findViewById is used directly.
        view.findViewById(R.id.close_dialog).setOnClickListener(new CloseDialogListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.identity_certification_work_prove_dialog_layout;
    }

    @Override
    public int getThemeRes() {
        return R.style.BaseDialogTheme;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
