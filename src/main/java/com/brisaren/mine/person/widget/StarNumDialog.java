/*
 * Centered dialog that shows the user's star count in a formatted string. It closes from its
 * confirm button or from a tap outside. onContentReady writes into starNumView, so it relies on
 * initViews having run first.
 */
package com.brisaren.mine.person.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.mine.R;

public class StarNumDialog extends BaseDialog {

    TextView knowView;
    TextView starNumView;
    /**
     * This default is shown when the dialog has no arguments bundle.
     */
    private String starNum = "0";

    @Override
    public void initViews(View view) {
       knowView = view.findViewById(R.id.tv_know);
       knowView.setOnClickListener(view1-> dismiss());

       starNumView = view.findViewById(R.id.tv_star_num);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_star_num_dialog_layout;
    }

    @Override
    public int getThemeRes() {
        return R.style.BaseDialogTheme;
    }

    @Override
    protected void onContentReady() {
        Bundle bundle = getArguments();
        if ( bundle != null ) {
            // Read as text and inserted unchanged into the mine_user_star_num string.
            starNum = bundle.getString("user_star_num");
        }

        starNumView.setText(getString(R.string.mine_user_star_num,starNum));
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
