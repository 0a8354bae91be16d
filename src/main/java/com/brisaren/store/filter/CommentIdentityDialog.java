/*
 * Dialog that asks which identity to comment as. The close button only dismisses; the two identity
 * choices dismiss and then open StoreCommentPublishActivity for the shop with identity 1 or 2.
 */
package com.brisaren.store.filter;

import android.app.Activity;
import android.view.View;

import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.store.R;
import com.brisaren.store.activity.comment.StoreCommentPublishActivity;

public class CommentIdentityDialog extends BaseDialog {

    private Activity activity;
    private String shopId;
    private String shopName;

    /**
     * shopId and shopName are passed unchanged to the publish screen.
     */
    public CommentIdentityDialog(String shopId, String shopName, Activity activity) {
        this.shopId = shopId;
        this.shopName = shopName;
        this.activity = activity;
    }

    @Override
    public void initViews(View view) {
        // The dialog is the click listener for all three views, and onViewClick tells them apart
        // by view id.
        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.businessman_tv).setOnClickListener(this);
        view.findViewById(R.id.expert_tv).setOnClickListener(this);
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.close_btn) {
            dismiss();
        } else if (v.getId() == R.id.businessman_tv) {
            dismiss();
            // Identities 1 and 2 match the businessman and expert ids used by
            // CommentIdentityPopup.
            StoreCommentPublishActivity.start(activity, shopId, shopName, 1);
        } else if (v.getId() == R.id.expert_tv) {
            dismiss();
            StoreCommentPublishActivity.start(activity, shopId, shopName, 2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_widget_select_comment_identity_dialog_layout;
    }

    @Override
    public int getThemeRes() {
        return R.style.BaseDialogTheme;
    }
}
