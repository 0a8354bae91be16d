/*
 * Screen for logging in with an account name and password, backed by a lazily created
 * PasswordLoginPresenterImpl. initView binds the widgets and click targets, and initContext
 * attaches the two text watchers that restyle the fields and call updateLoginButton. widgetClick
 * validates input before asking the presenter to log in. onLoginSuccess posts LoginSuccessEvent
 * and finishes with RESULT_OK, which is how a caller that used start learns of the login.
 */
package com.brisaren.bizbase.biz.login.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.utils.EventBusUtils;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.event.LoginSuccessEvent;
import com.brisaren.bizbase.biz.login.password.contract.PasswordLoginView;
import com.brisaren.bizbase.biz.login.password.presenter.PasswordLoginPresenterImpl;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;

public class PasswordLoginActivity extends RBaseActivity implements PasswordLoginView
{
    private TextView passwordLoginTitle;



    private ImageView backButton;

    AppCompatEditText accountNameEdit;

    View  accountNameDivider;


    AppCompatEditText passwordEdit;

    View  passwordDivider;

    private TextView loginButton;

    private TextView yzmLoginButton;

    private ImageView encryptToggle;



    /**
     * Starts true, so the first tap on encryptToggle flips it to false and masks the password.
     */
    private boolean passwordVisible = true;

    private PasswordLoginPresenterImpl presenter;

    /**
     * Creates and attaches the presenter on first use only, so none exists until a login is
     * attempted; onDestroy detaches it only in that case.
     */
    public PasswordLoginPresenterImpl getPresenter(){
        if(presenter == null){
            presenter = new PasswordLoginPresenterImpl(PasswordLoginActivity.this);
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void initView(View rootView) {
        backButton = (ImageView) rootView.findViewById(R.id.iv_biz_back);
        passwordLoginTitle = (TextView) rootView.findViewById(R.id.tv_biz_login_password);

        passwordLoginTitle.setVisibility(View.GONE);

        accountNameEdit = (AppCompatEditText) rootView.findViewById(R.id.et_account_name);
        accountNameDivider  =  (View) rootView.findViewById(R.id.et_account_name_ge);


        passwordEdit = (AppCompatEditText) rootView.findViewById(R.id.et_account_password);
        passwordDivider  =  (View) rootView.findViewById(R.id.et_account_password_ge);
        encryptToggle = (ImageView) rootView.findViewById(R.id.iv_encrypt_code);

        loginButton = (TextView) rootView.findViewById(R.id.tv_login);
        yzmLoginButton = (TextView) rootView.findViewById(R.id.tv_yzm_login);

        loginButton.setOnClickListener(this);


        backButton.setOnClickListener(this);
        encryptToggle.setOnClickListener(this);
        yzmLoginButton.setOnClickListener(this);


    }

    public void onLoginSuccess() {
        EventBusUtils.getInstance().post(new LoginSuccessEvent());
        // RESULT_OK lets YzmLoginActivity, which starts this screen with request code 12325,
        // finish itself as logged in too.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult leaves the default RESULT_CANCELED, so the caller does not
        // treat backing out as a login.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.detachView();
        }

    }

    @Override
    public void widgetClick(View v) {

        if(v.getId() == R.id.tv_login){

            String accountName = accountNameEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();

            // The account is checked before the password, so with both empty only the account
            // message appears; the 8-character minimum is not rechecked here and rests on the
            // button's enabled state.
            if(TextUtils.isEmpty(accountName)){
                showMessage("账号不能为空");

            }else if(TextUtils.isEmpty(password)){
                showMessage("密码不能为空");
            }else {
                getPresenter().login(accountName,password);
            }
        }else if(v.getId() == R.id.iv_biz_back){
            onBackPressed();
        }else if(v.getId() == R.id.iv_encrypt_code){
            // Going from true to false swaps in the masked icon and PasswordTransformationMethod;
            // the next tap restores plain text with HideReturnsTransformationMethod.
            passwordVisible = !passwordVisible;
            if(passwordVisible){
                encryptToggle.setImageResource(R.drawable.biz_account_password_unsecret);
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else {
                encryptToggle.setImageResource(R.drawable.biz_account_password_secret);
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor after the last character once the transformation changes; skipped
            // when the field is empty.
            if(!TextUtils.isEmpty(passwordEdit.getText())) {
                passwordEdit.setSelection(passwordEdit.getText().length());
            }


        }else if(v.getId() == R.id.tv_yzm_login){
            Intent intent = new Intent(this, YzmLoginActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing YzmLoginActivity lower in the task and
            // finishes the screens above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        }

    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_ffffff);
    }




    public static void start(ActivityHost dataHost){
        Intent intent = new Intent(dataHost.getContext(), PasswordLoginActivity.class);
        dataHost.startActivityForResult(intent, 12325);
    }

    @Override
    public int getLayoutId() {
        return R.layout.biz_login_password_activity_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContext(Context context) {

        // Uses passwordEdit and accountNameEdit, so it must run after initView has assigned them.
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        accountNameEdit.addTextChangedListener(new AccountTextWatcher(this));

    }

    // 账号非空且密码至少 8 位时才可点击登录
    void updateLoginButton(String s_phoneEdit, String s_codeEdit) {
        // Both watchers pass the account first and the password second, so the length rule applies
        // to the password: with a non-empty account, a 7-character password keeps the button
        // disabled and 8 enables it.
        if (!TextUtils.isEmpty(s_phoneEdit) && !TextUtils.isEmpty(s_codeEdit)&& s_codeEdit.length()>=8) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

}
