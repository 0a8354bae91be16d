/*
 * Lists account options for the signed-in user: account name, login password, identity
 * certification and account deletion. Views are bound once in initContent, but onResume re-reads
 * UserSession each time the screen comes back to the foreground. This means a name set on
 * SettingAccountActivity shows up on return. widgetClick routes taps by view id. The password row
 * needs an account name first, then asks for confirmation in a dialog before opening
 * SettingPasswordActivity for a result. The dialog check reads passwordSet, which onResume caches.
 */
package com.brisaren.mine.person.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.R;
import com.brisaren.mine.person.activity.identity.IdentityCertificationHomeActivity;

public class AccountManageActivity extends RBaseHeaderActivity {

    //电话
    private LinearLayout phoneLayout;
    private TextView phoneText;
    //账号用户名
    private View accountLayout;
    private TextView accountText;
    private ImageView accountArrow;
    //密码
    private View passwordLayout;
    /**
     * Cached from UserSession.isAccountSetting in onResume. True means an account name is already
     * set, which unlocks the password dialog and locks the account row.
     */
    private boolean passwordSet;

    public static void launch(Context context) {
        Intent intent = new Intent(context, AccountManageActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.mine_setting_account_layout;
    }

    @Override
    public void initContent() {
        phoneLayout = findViewById(R.id.ll_tel_layout);
        phoneText = (TextView) findViewById(R.id.tv_tel_num);

        accountLayout = findViewById(R.id.ll_account_layout);
        accountText = findViewById(R.id.tv_account_num);
        accountArrow = findViewById(R.id.iv_account_next);
        accountLayout.setOnClickListener(this);
        passwordLayout = findViewById(R.id.ll_password_layout);
        passwordLayout.setOnClickListener(this);
        //账号手机
        phoneLayout.setVisibility(View.GONE);
        //认证
        findViewById(R.id.ll_certification_layout).setOnClickListener(this);
        //注销账号
        findViewById(R.id.ll_unregister_layout).setOnClickListener(this);
        setTitle("账号管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in initContent so that returning from SettingAccountActivity
        // refreshes the row, since its callback sets this flag and the name.
        passwordSet = UserSession.isAccountSetting();
        // Without an account name the row is clickable and invites setting one. Once a name is
        // set, the row shows it, is disabled and loses its arrow, so the name can't be changed
        // here.
        if (!passwordSet) {
            accountLayout.setEnabled(true);
            accountText.setText(getString(R.string.account_goto_set));
            accountArrow.setVisibility(View.VISIBLE);
        } else {
            accountLayout.setEnabled(false);
            accountText.setText(UserSession.getAccountName());
            accountArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        if (v.getId()==R.id.ll_account_layout){
            SettingAccountActivity.launch(this);
        }else if (v.getId()==R.id.ll_password_layout){
            showPasswordDialog();
        }else if (v.getId()==R.id.ll_certification_layout){
            startActivity(new Intent(this, IdentityCertificationHomeActivity.class));
        }else if (v.getId()==R.id.ll_unregister_layout){
            startActivity(new Intent(this, UnRegisterAccountActivity.class));
        }
    }

    @Override
    public void initContext(Context context) {

    }

    /**
     * 显示登陆密码弹窗
     */
    private void showPasswordDialog() {
        // No dialog is shown when the activity is finishing or has no context.
        if (activityContext != null && !isFinishing()) {
            // Password setup requires an account name first; otherwise only a message appears.
            if (!passwordSet) {
                showMessage(getString(R.string.account_goto_set_first));
                return;
            }
            CustomDialog.Builder builder = new CustomDialog.Builder(activityContext);
            builder.setTitle("设置登陆密码");
            builder.setMessage("将给手机号"+ UserSession.getTel()+"发送验证码");
            builder.setNegativeButton("取消",new AccountManageCancelListener(this));

            builder.setPositiveButton("确定",new AccountManageConfirmListener(this));
            CustomDialog dialog = builder.create();
            // Not cancelable, so only the two buttons close it.
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
