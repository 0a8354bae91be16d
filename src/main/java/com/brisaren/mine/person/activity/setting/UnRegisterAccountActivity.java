/*
 * Explains account deletion and, after a confirmation dialog, sends an UnRegisterAccountRequest.
 * The tip text embeds the session phone number as masked by StringUtils.maskPhone. The delete
 * button opens a two-button dialog: its confirm listener calls requestUnregister, and its cancel
 * listener only dismisses. The outcome of the request is handled by UnRegisterAccountCallback.
 */
package com.brisaren.mine.person.activity.setting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.R;
import com.brisaren.mine.person.mapi.UnRegisterAccountRequest;

public class UnRegisterAccountActivity extends RBaseHeaderActivity {

    @Override
    public void initData() {

    }

    @Override
    public void initContext(Context context) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_account_unregister_layout;
    }

    @Override
    public void initContent() {
        setTitle(R.string.unregister_account);
        TextView contentView = findViewById(R.id.tip_content_tv);
        contentView.setText(String.format(getString(R.string.unregister_account_tip_content), StringUtils.maskPhone(UserSession.getTel())));
        findViewById(R.id.unregister_account_tv).setOnClickListener(v -> showConfirmDialog());
    }

    /**
     * Package-visible so UnregisterConfirmListener can start it once the user confirms.
     */
    final void requestUnregister() {
        UnRegisterAccountRequest request = new UnRegisterAccountRequest(this);
        RequestExecutor.execute(request, new UnRegisterAccountCallback(this));
    }

    private void showConfirmDialog() {
        // The confirm listener comes before the cancel listener in the arguments.
        // showConfirmWithButtons decides which side of the dialog each one appears on.
        showConfirmWithButtons(getString(R.string.unregister_account_tip_dialog_title),
                getString(R.string.unregister_account_tip_dialog_left_text),
                getString(R.string.unregister_account_tip_dialog_right_text),
                new UnregisterConfirmListener(this),
                new UnregisterCancelListener(this));
    }
}
