/*
 * Binds a phone number to a login, reusing the code-login layout with its password hint and bottom
 * area hidden. The watchers and countdown hooks live in separate classes that read and write this
 * activity's package-private views and its countingDown flag. Requesting a code goes through the
 * lazily created presenter. The countdown is started from onCodeRequested, and a bind request is
 * sent after non-empty checks. initTransitionAnim returns RESULT_OK to the caller, while back
 * navigation finishes the screen without setting a result.
 */
package com.brisaren.bizbase.biz.login.bindphone.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.login.yzm.contract.LoginView;
import com.brisaren.bizbase.login.bind.impl.YzmBindPresenter;
import com.brisaren.bizbase.widget.PhoneNumberEditText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class YzmBindActivity extends RBaseActivity implements LoginView, ActivityHost {

    private YzmBindPresenter presenter;

    private ImageView backButton;
    private TextView passwordHint;          // 密码登录提示

    private ImageView wechatButton;     // 微信登录图标
    private ImageView qqButton;     // qq登录图标

    /**
     * Package-private, like the other views and countdown fields below, so the watcher and
     * countdown classes in this package can reach them directly.
     */
    PhoneNumberEditText phoneEdit;   // 手机号表框
    View phoneUnderline;   //   手机号   line

    AppCompatEditText codeEdit;   // 验证码文本框
    TextView getCodeButton;       // 获取验证码按钮
    View codeUnderline;          // 验证码  line

    private TextView loginButton;       // 登录按钮

    /**
     * Stays null until the first countdown starts; onDestroy checks it for null before disposing
     * it.
     */
    Disposable countdownDisposable;          // 倒计时时钟
    /**
     * Set true in onCodeRequested and set false by the finish and error hooks; PhoneNumberWatcher
     * reads it to keep the get-code button off.
     */
    boolean countingDown = false; // 是否在倒计时

    /**
     * Starts the screen for a result under request code 1000, using the host's context.
     */
    public static void launch(ActivityHost host) {
        Intent intent = new Intent(host.getContext(), YzmBindActivity.class);
        host.startActivityForResult(intent, 1000);
    }

    /**
     * Ends the screen with RESULT_OK, which the launcher receives for request code 1000; nothing
     * in this class calls it, so it is driven from outside.
     */
    public void initTransitionAnim() {
        setResult(RESULT_OK);
        this.finish();

    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_ffffff);
    }

    @Override
    public int getLayoutId() {
        return R.layout.biz_login_yzm_activity_layout;

    }

    /**
     * Reuses the login layout, overrides the title and button text, and hides the password hint
     * and the bottom layout. The wechat and qq views are looked up but get no click listener here.
     */
    @Override
    public void initView(View contentView) {

        ((TextView) contentView.findViewById(R.id.login_title)).setText("绑定手机号");
        passwordHint = (TextView) contentView.findViewById(R.id.tv_biz_login_password);
        backButton = (ImageView) contentView.findViewById(R.id.iv_biz_back);
        passwordHint.setVisibility(View.GONE);
        contentView.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
        phoneEdit = (PhoneNumberEditText) contentView.findViewById(R.id.et_phone_num);
        phoneUnderline = contentView.findViewById(R.id.et_phone_ge);
        codeEdit = (AppCompatEditText) contentView.findViewById(R.id.et_verification_code);
        getCodeButton = (TextView) contentView.findViewById(R.id.tv_obtain_verification_code);
        codeUnderline = contentView.findViewById(R.id.et_verification_code_ge);
        loginButton = (TextView) contentView.findViewById(R.id.tv_login);
        wechatButton = (ImageView) contentView.findViewById(R.id.iv_biz_wechat);
        qqButton = (ImageView) contentView.findViewById(R.id.iv_biz_qq);
        loginButton.setOnClickListener(this);
        loginButton.setText("同意并绑定");
        getCodeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    /**
     * The watchers are attached here and use codeEdit and phoneEdit, so initView must already have
     * bound those views.
     */
    @Override
    public void initContext(Context context) {

        // 验证码文本框
        codeEdit.addTextChangedListener(new VerificationCodeWatcher(this));

        // 手机号码文本框
        phoneEdit.addTextChangedListener(new PhoneNumberWatcher(this));
    }

    /**
     * The presenter is created and attached on first use only, so a screen that never sends or
     * binds has none; onDestroy therefore checks for null before detaching.
     */
    public YzmBindPresenter getPresenter() {
        if (null == presenter) {
            presenter = new YzmBindPresenter(this);
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * 发送验证码回调
     */
    public void onCodeRequested() {

        // 弹出软键盘
        codeEdit.requestFocus();
        // Focus is requested first so the soft input shown next goes to the code field.
        showKeyboard(codeEdit);

        // 开始倒计时
        countingDown = true;
        // countingDown is set before the stream starts so that phone edits during the countdown
        // keep the get-code button off. intervalRange(1, 60, 0, 1s) emits 1 at once and then one
        // value per second up to 60, about 59 seconds in all. The values are delivered on the main
        // thread, where the hooks touch views.
        startCountdown();
    }

    /**
     * 启动倒计时
     */
    private void startCountdown() {

        // 执行60次, 每次间隔1秒钟
        countdownDisposable = Observable.intervalRange(1L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new CountdownStartConsumer(this))
                .doOnNext(new CountdownTickConsumer(this))
                .doOnComplete(new CountdownFinishAction(this))
                .doOnError(new CountdownErrorConsumer(this)).subscribe();
    }

    /**
     * Finishes without calling setResult, so the launcher sees Android's default cancelled result
     * rather than RESULT_OK.
     */
    @Override
    public void onBackPressed() {

        this.finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached only if getPresenter ever created it.
        if (null != presenter) {
            presenter.detachView();
        }
        // Disposing stops further ticks, so no hook touches the views of a destroyed screen.
        if (countdownDisposable != null)
            countdownDisposable.dispose();
    }

    @Override
    public void widgetClick(View v) {
        // The login click checks the phone first and then the code, showing one message and
        // stopping at the first empty value; only when both are present does it ask the presenter
        // to bind.
        if (v.getId() == R.id.tv_login) {
            // getPhoneNumber is used for the request, while the watchers judge the trimmed raw
            // text.
            String phone = phoneEdit.getPhoneNumber();
            String code = codeEdit.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                showMessage("手机号不能为空");
                return;
            }

            if (TextUtils.isEmpty(code)) {
                showMessage("验证码不能为空");
                return;
            }
            //绑定
            getPresenter().bindThreeLogin(phone, code);
        } else if (v.getId() == R.id.tv_obtain_verification_code) {

            // 获取验证码
            String phone = phoneEdit.getPhoneNumber();
            // Sends whatever getPhoneNumber returns without a check here; the watchers only enable
            // this button for a 13-character entry outside a countdown.
            getPresenter().sendCode(phone);

        } else if (v.getId() == R.id.iv_biz_back) {
            this.onBackPressed();
        }

    }

    /**
     * 弹出键盘代码
     */
    private void showKeyboard(View v) {

        // activityContext comes from the base activity.
        InputMethodManager imm = (InputMethodManager) activityContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * Called by both watchers after each edit; whitespace-only values already arrive empty because
     * the callers trim them.
     */
    void updateLoginButton(String phone, String code) {

        // 如果手机号码和验证码都不为空,那么按钮启用
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {

            loginButton.setEnabled(false);
        } else {

            loginButton.setEnabled(true);
        }
    }

    @Override
    public Context getContext() {
        // Satisfies ActivityHost, which is what launch reads to build its Intent.
        return this;
    }
}
