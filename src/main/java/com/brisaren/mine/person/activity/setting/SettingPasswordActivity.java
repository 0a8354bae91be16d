/*
 * Sets a login password confirmed by a verification code sent to the session phone number.
 * initContext asks SettingPasswordPresenter for a code as soon as the screen is set up.
 * onCodeRequested is public and not called within this class; it focuses the code field, shows the
 * keyboard and starts a countdown that drives the obtain-code button through four small Rx
 * handlers. Two watchers gate the complete button through updateCompleteEnabled, and submitting
 * passes password and code to the presenter. onDestroy releases the presenter and the countdown.
 */
package com.brisaren.mine.person.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.R;
import com.brisaren.mine.person.activity.setting.presenter.SettingPasswordPresenter;
import com.brisaren.mine.person.activity.setting.view.SettingView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SettingPasswordActivity extends RBaseHeaderActivity implements SettingView {

    /**
     * Created lazily by getPresenter and attached to this view. It stays null until first use,
     * which is why onDestroy checks it.
     */
    private SettingPasswordPresenter presenter;

    //阅读密码
    private ImageView encryptToggle;
    //明文
    private boolean passwordVisible = true;
    //完成
    private TextView completeButton;
    //输入密码
    AppCompatEditText passwordInput;
    //验证码
    AppCompatEditText verificationInput;
    //获取验证码
    TextView obtainCodeButton;
    //正在计时
    Disposable countdownDisposable;
    //是否在发送验证码
    boolean codeSending = false;

    /**
     * The last alphanumeric password that PasswordInputWatcher accepted, restored when a
     * disallowed character is typed.
     */
    String lastValidPassword = "";

    private void startCountdown() {
        // intervalRange(1, 60, 0, 1, SECONDS) emits 1 through 60: the first value at once, then
        // one per second, with the last at about 59 seconds. observeOn moves the handlers to the
        // main thread, where they change views.
        countdownDisposable = Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new CountdownStartConsumer(this))
                .doOnNext(new CountdownTickConsumer(this))
                .doOnComplete(new CountdownCompleteAction(this))
                .doOnError(new CountdownErrorConsumer(this))
                .subscribe();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_modify_account_password_layout;
    }

    @Override
    public void initContent() {
        setTitle("密码设置");
        passwordInput = findViewById(R.id.et_account_password);
        encryptToggle = findViewById(R.id.iv_encrypt_code);
        completeButton = findViewById(R.id.tv_complete);
        verificationInput = findViewById(R.id.et_verification_code);
        obtainCodeButton = findViewById(R.id.tv_obtain_verification_code);
        verificationInput.addTextChangedListener(new PasswordVerificationWatcher(this));
        passwordInput.addTextChangedListener(new PasswordInputWatcher(this));
        encryptToggle.setOnClickListener(this);
        obtainCodeButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        // Stays disabled until the watchers see a password of at least eight characters together
        // with a non-empty code.
        completeButton.setEnabled(false);
    }

    /**
     * Returns the one presenter, creating it and attaching this view on the first call.
     */
    public SettingPasswordPresenter getPresenter() {
        if (null == presenter) {
            presenter = new SettingPasswordPresenter(this);
            presenter.attachView(this);
        }

        return presenter;
    }

    @Override
    public void initData() {

    }

    public void onCodeRequested() {
        verificationInput.requestFocus();
        showKeyboard(verificationInput);
        codeSending = true;
        startCountdown();
    }

    public void closeScreen() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
        }
        // Disposing stops pending ticks, so the Rx handlers don't update the views of a destroyed
        // activity.
        if (null != countdownDisposable) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void widgetClick(View v)    {
        if (v.getId() == R.id.iv_encrypt_code) {
            passwordVisible = !passwordVisible;
            if (passwordVisible) {
                encryptToggle.setImageResource(R.drawable.biz_account_password_unsecret);
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                encryptToggle.setImageResource(R.drawable.biz_account_password_secret);
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // Afterwards the caret is moved to the end of the text; skipped when the field is
            // empty.
            if (!TextUtils.isEmpty(passwordInput.getText())) {
                passwordInput.setSelection(passwordInput.getText().length());
            }
        } else if (v.getId() == R.id.tv_obtain_verification_code) {
            // Requests a new code for the session phone number; the button stays disabled while a
            // countdown runs.
            getPresenter().sendVerifyCode(UserSession.getTel());
        } else if (v.getId() == R.id.tv_complete) {
            String password = passwordInput.getText().toString();
            String code = verificationInput.getText().toString();
            // Submitting applies the StringUtils.isPassword check to the untrimmed text; if it
            // fails, a tip is shown and nothing is sent.
            if (!StringUtils.isPassword(password)) {
                showMessage(getString(R.string.account_goto_set_password_tip));
            } else {
                getPresenter().submitPassword(password, code);
            }
        }
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) activityContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }


    public static void launchForResult(Activity activity) {
        Intent intent = new Intent(activity, SettingPasswordActivity.class);
        // Started for a result with request code 10025.
        activity.startActivityForResult(intent, 10025);
    }

    void updateCompleteEnabled(String password, String code) {
        // Example: password "abc12345" (8 characters) with code "1" enables the button. "abc1234"
        // (7 characters) keeps it disabled whatever the code.
        if (!TextUtils.isEmpty(password) && password.length() >= 8 && !TextUtils.isEmpty(code)) {
            completeButton.setEnabled(true);
        } else {
            completeButton.setEnabled(false);
        }
    }

    @Override
    public void initContext(Context context) {
        // The first code is requested as soon as the screen is set up, without a tap.
        getPresenter().sendVerifyCode(UserSession.getTel());
    }
}
