/*
 * Verification-code login screen that also offers Wechat and QQ authorization and a link to
 * password login. Watchers on the phone and code fields keep the login and obtain-code buttons in
 * step with the input, and widgetClick sends code and login requests through a lazily created
 * LoginPresenter. onCodeRequested sets codeSent and starts a countdown whose Disposable onDestroy
 * releases along with the presenter and SDK listeners. onActivityResult routes a RESULT_OK from
 * password login into onLoginSuccess.
 */
package com.brisaren.bizbase.biz.login.yzm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.common.commonlib.activity.BaseActivity;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.utils.EventBusUtils;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.event.LoginSuccessEvent;
import com.brisaren.bizbase.biz.login.password.PasswordLoginActivity;
import com.brisaren.bizbase.biz.login.yzm.contract.LoginPresenterContract;
import com.brisaren.bizbase.biz.login.yzm.model.ThreeModel;
import com.brisaren.bizbase.biz.login.yzm.presenter.LoginPresenter;
import com.brisaren.bizbase.social.qq.login.TencentLoginHelper;
import com.brisaren.bizbase.webview.CommonWebViewActivity;
import com.brisaren.bizbase.widget.PhoneNumberEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

@Route(path = "/biz/login")
public class YzmLoginActivity extends RBaseActivity implements LoginPresenterContract, ActivityHost {

    /**
     * Static, so it is shared by every instance and outlives this screen; each saveUserInfo call
     * overwrites its fields.
     */
    public static ThreeModel threeModel = new ThreeModel();
    /**
     * Set by onCodeRequested; while true, PhoneNumberWatcher keeps the obtain-code button disabled
     * whatever the number's length.
     */
    boolean codeSent = false;

    /**
     * Package-private, like codeEdit, obtainCodeButton and the dividers, so the watchers in this
     * package can read and restyle them.
     */
    PhoneNumberEditText phoneEdit;

    View phoneDivider;

    AppCompatEditText codeEdit;

    TextView obtainCodeButton;

    View codeDivider;

    private TextView agreementView;
    private TextView policyView; // 隐私政策链接

    private TextView loginButton;

    private TextView passwordLoginLink;

    private ImageView backButton;

    private ImageView wechatButton;

    private ImageView qqButton;

    private CheckBox protocolCheckBox;

    private LoginPresenter presenter;
    Disposable countdownDisposable;

    // 获取验证码后 60 秒倒计时
    private void startCountdown() {
        // intervalRange(1, 60, 0, 1, SECONDS) emits 1 at once and then 2 to 60 one second apart,
        // so the last value arrives after 59 seconds and completion follows it; observeOn delivers
        // next, complete and error on the main thread.
        countdownDisposable = Observable.intervalRange(1L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ResendStartConsumer(this))
                .doOnNext(new CountdownConsumer(this))
                .doOnComplete(new ResendCompleteAction(this))
                .doOnError(new LoginErrorConsumer(this))
                .subscribe();
    }


    /**
     * Creates and attaches the presenter on first use only; onDestroy detaches it only if it was
     * created.
     */
    public LoginPresenter getPresenter() {
        if (presenter == null) {
            presenter = new LoginPresenter(YzmLoginActivity.this);
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void initView(View rootView) {
        passwordLoginLink = (TextView) rootView.findViewById(R.id.tv_biz_login_password);
        backButton = (ImageView) rootView.findViewById(R.id.iv_biz_back);
        phoneEdit = (PhoneNumberEditText) rootView.findViewById(R.id.et_phone_num);
        phoneDivider = (View) rootView.findViewById(R.id.et_phone_ge);
        codeEdit = (AppCompatEditText) rootView.findViewById(R.id.et_verification_code);
        obtainCodeButton = (TextView) rootView.findViewById(R.id.tv_obtain_verification_code);
        codeDivider = (View) rootView.findViewById(R.id.et_verification_code_ge);
        agreementView = (TextView) rootView.findViewById(R.id.agreement);
        policyView = (TextView) rootView.findViewById(R.id.policy);
        loginButton = (TextView) rootView.findViewById(R.id.tv_login);
        wechatButton = (ImageView) rootView.findViewById(R.id.iv_biz_wechat);
        qqButton = (ImageView) rootView.findViewById(R.id.iv_biz_qq);
        protocolCheckBox = findViewById(R.id.select_protocol_box);

        loginButton.setOnClickListener(this);
        obtainCodeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        passwordLoginLink.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        policyView.setOnClickListener(this);
    }

    public void onLoginSuccess() {
        EventBusUtils.getInstance().post(new LoginSuccessEvent());
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Focus is requested before showing the keyboard so the soft input targets the code field;
     * codeSent is set before the countdown begins.
     */
    public void onCodeRequested() {
        codeEdit.requestFocus();
        showKeyboard(codeEdit);
        codeSent = true;
        startCountdown();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12325 is PasswordLoginActivity's request code, so a password login that ended with
        // RESULT_OK finishes this screen as logged in too; 1000 is handled the same way.
        if (resultCode == Activity.RESULT_OK &&(requestCode == 12325||requestCode == 1000)) {
            onLoginSuccess();
        }
        // Forwarded for every result, so TencentLoginHelper sees it whether or not the check above
        // matched.
        TencentLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Disposing stops any countdown still running, so its consumers are not called after the
        // screen is destroyed.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // Releases the authorization listeners and activity held by the SDK for this screen.
        Platform wechatPlat = ShareSDK.getPlatform(Wechat.NAME);
        if (wechatPlat != null) {
            wechatPlat.setPlatformActionListener(null);
        }
        Platform qqPlat = ShareSDK.getPlatform(QQ.NAME);
        if (qqPlat != null) {
            qqPlat.setPlatformActionListener(null);
        }
        ShareSDK.setActivity(null);
    }

    @Override
    public void widgetClick(View v) {

        if (v.getId() == R.id.tv_login) {
            String s_phoneEdit = phoneEdit.getPhoneNumber();
            String s_codeEdit = codeEdit.getText().toString().trim();

            // Phone, then code, then the protocol box are checked in that order, so only the first
            // failing check shows a message and loginByCode runs only when all pass.
            if (TextUtils.isEmpty(s_phoneEdit)) {
                showMessage("手机号不能为空");

            } else if (TextUtils.isEmpty(s_codeEdit)) {
                showMessage("验证码不能为空");
            } else {
                if (!protocolCheckBox.isChecked()) {
                    ToastUtils.showText(getResources().getString(R.string.biz_check_protocol_tip));
                } else {
                    getPresenter().loginByCode(s_phoneEdit, s_codeEdit);
                }
            }
        } else if (v.getId() == R.id.tv_obtain_verification_code) {
            // The number is sent without an emptiness check; the obtain-code button's enabled
            // state, set by PhoneNumberWatcher, limits when this runs.
            String s_phoneEdit = phoneEdit.getPhoneNumber();
            getPresenter().sendCode(s_phoneEdit);
        } else if (v.getId() == R.id.iv_biz_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_biz_login_password) {
            // This activity is the ActivityHost, so the password screen's result comes back to
            // onActivityResult here.
            PasswordLoginActivity.start(this);
        } else if (v.getId() == R.id.iv_biz_wechat) {
            // Third-party login also requires the protocol box; a null platform ends the click
            // silently.
            if (!protocolCheckBox.isChecked()) {
                ToastUtils.showText(getResources().getString(R.string.biz_check_protocol_tip));
                return;
            }
            Platform plat = ShareSDK.getPlatform(Wechat.NAME);
            if (plat == null) {
                return;
            }
            // The SDK gets this activity and a listener holding it before authorize; onDestroy
            // clears both.
            ShareSDK.setActivity(this);
            plat.setPlatformActionListener(new WechatLoginListener(this));
            plat.authorize();
        } else if (v.getId() == R.id.iv_biz_qq) {
            if (!protocolCheckBox.isChecked()) {
                ToastUtils.showText(getResources().getString(R.string.biz_check_protocol_tip));
                return;
            }
            Platform plat = ShareSDK.getPlatform(QQ.NAME);
            if (plat == null) {
                return;
            }
            ShareSDK.setActivity(this);
            plat.setPlatformActionListener(new QqLoginListener(this));
            plat.authorize();
        } else if (v.getId() == R.id.agreement) {
            // Opens the service agreement page in the in-app web view; the policy link below opens
            // its page the same way.
            CommonWebViewActivity.start(this, "http://www.portal.example/h5/service.html");
        } else if (v.getId() == R.id.policy) {
            CommonWebViewActivity.start(this, "http://www.portal.example/h5/declare.html");
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Only emptiness is tested, unlike the password screen's 8-character rule, so a one-character
     * code with any phone enables login.
     */
    void updateLoginButton(String s_phoneEdit, String s_codeEdit) {
        if (!TextUtils.isEmpty(s_phoneEdit) && !TextUtils.isEmpty(s_codeEdit)) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    /**
     * Does nothing for a null context or one that is not a BaseActivity, and starts the screen
     * without asking for a result, unlike the ActivityHost overloads.
     */
    public static void launch(Context context) {
        if (null == context) {
            return;
        }

        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, YzmLoginActivity.class);
            context.startActivity(intent);
        }
    }

    private void showKeyboard(View view) {
        // Uses the inherited activityContext to reach the input method service; SHOW_IMPLICIT
        // marks the request as not user-initiated.
        InputMethodManager imm = (InputMethodManager)activityContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_ffffff);
    }


    /**
     * For hosts (screens and fragments) that want the result: same as start.
     */
    public static void launch(ActivityHost dataHost) {
        start(dataHost);
    }

    /**
     * Starts with request code 12324, for the host to match in its own onActivityResult.
     */
    public static void start(ActivityHost dataHost) {
        Intent intent = new Intent(dataHost.getContext(), YzmLoginActivity.class);
        dataHost.startActivityForResult(intent, 12324);
    }

    @Override
    public int getLayoutId() {
        return R.layout.biz_login_yzm_activity_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContext(Context context) {
        codeEdit.addTextChangedListener(new VerificationCodeWatcher(this));
        phoneEdit.addTextChangedListener(new PhoneNumberWatcher(this));
    }

    /**
     * 保存第三方登录授权用户信息
     */
    void saveUserInfo(final Platform platform, String platformName) {
        // Copies the platform database's user id, name and icon, plus the caller-supplied platform
        // name, into the static threeModel, replacing whatever an earlier call stored.
        threeModel.setUserId(platform.getDb().getUserId());
        threeModel.setUserName(platform.getDb().getUserName());
        threeModel.setUserIcon(platform.getDb().getUserIcon());
        threeModel.setCurrentType(platformName);
    }
}
