/*
 * Splash screen that waits for privacy consent, shows a splash image, then runs a three-second
 * countdown with an ad image and a skip button, and finally opens HomeActivity. initContext either
 * shows the privacy statement dialog or goes straight to createPicturesDirThenStart. The dialog
 * listeners in this package switch between the statement and tip dialogs and end in agreement or
 * process exit. Countdown ticks go to CountdownConsumer, and completion goes to
 * SplashTimeoutAction. The skip button and the timeout both call goToHome, and jumpedToHome lets
 * HomeActivity start only once.
 */
package com.brisaren.bc.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.core.framework.common.crypto.digest.FileNameUtils;
import com.brisaren.base.device.FileUtils;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.prefs.SpUtils;
import com.brisaren.bc.R;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bc.splash.dialog.PrivacyDialog;
import com.brisaren.bc.splash.privacy.PrivacyAgreement;
import com.brisaren.bizbase.version.VersionChecker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

/*
* 开屏页
* */
public class SplashActivity extends RBaseActivity {
    /**
     * Set by startCountdown, read by CountdownConsumer to drop late ticks, and disposed in
     * onDestroy.
     */
    Disposable countdownDisposable;
    private boolean loginRequired = false;
    private boolean jumpedToHome = false;
    /**
     * Set by SplashTimeoutAction when the countdown ends while the activity is paused; onResume
     * then goes home.
     */
    boolean pendingJump = false;
    /**
     * Starts true, so a timeout before any onPause goes home at once; onPause and onResume keep it
     * current afterwards.
     */
    boolean resumed = true;
    TextView skipView;
    /**
     * Cache subdirectory for pictures, set in createPicturesDirThenStart; the mkdirs step is
     * skipped when FileUtils returns null.
     */
    private File picturesDir;
    ImageView adImageView;

    static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private void startSplashFlow() {
        showSplashAndCountdown();
    }

    final void goToHome() {
        launchHome();
    }

    // 只跳转一次首页
    private void launchHome() {
        // The skip click, the timeout and onResume can each reach this; the flag lets only the
        // first call start HomeActivity and finish the splash.
        if (!jumpedToHome) {
            jumpedToHome = true;
            Intent intent = new Intent(activityContext, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    // 创建图片目录后开始开屏流程
    final void createPicturesDirThenStart() {
        picturesDir = FileUtils.getCacheDir(getApplication(), Environment.DIRECTORY_PICTURES);
        // Creates the directory and any missing parents before the flow starts, because
        // loadAdImage looks for the ad file inside it.
        if (picturesDir != null && !picturesDir.exists()) {
            picturesDir.mkdirs();
        }
        startSplashFlow();
    }

    // 倒计时开始时加载广告图
    final void loadAdImage() {
        // The saved SPLASH_IMAGE value is turned into a local file name by
        // FileNameUtils.toFileName; if the value is empty or that file is not in picturesDir, the
        // bundled default ad drawable is shown instead.
        String splashImage = SpUtils.getString("SPLASH_IMAGE", null);
        if (!TextUtils.isEmpty(splashImage)) {
            String fileName = FileNameUtils.toFileName(splashImage);
            File adImgFile = new File(picturesDir, fileName);
            if (adImgFile.exists()) {
                RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
                builder.load(adImgFile);
                RequestOptions requestOptions = new RequestOptions();
                // Both caches are bypassed, so the file is decoded from disk on every load, and a
                // decode failure falls back to the default ad drawable.
                requestOptions.skipMemoryCache(true);
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                requestOptions.error(R.drawable.splash_default_ad_image);
                builder.apply(requestOptions);
                builder.into(adImageView);
                return;
            }
        }
        showImageResource(adImageView, R.drawable.splash_default_ad_image);
    }

    // 3秒倒计时，结束后跳转首页
    private void startCountdown() {
        // Emits 0, 1 and 2 one second apart after a one-second delay, so the first tick lands at
        // about 1s and completion at about 3s; ticks are observed on the main thread because the
        // consumer updates views.
        countdownDisposable = Observable.intervalRange(0L, 3L, 1L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new CountdownConsumer(this))
                .doOnComplete(new SplashTimeoutAction(this))
                .subscribe();
    }

    final void showPrivacyTip() {
        if (activityContext != null && !isFinishing()) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activityContext);
            builder.setTitle(getString(R.string.privacy_tip_title));
            builder.setMessage(getString(R.string.privacy_tip_content));
            builder.setNegativeButton(getString(R.string.privacy_tip_btn_left), new PrivacyRefuseListener(this));
            builder.setPositiveButton(getString(R.string.privacy_tip_btn_right), new PrivacyStatementListener(this));
            CustomDialog privacyTipDialog = builder.create();
            // Not cancelable, so the only ways out are the refuse button, which exits the process,
            // or the button back to the statement.
            privacyTipDialog.setCancelable(false);
            privacyTipDialog.show();
        }
    }

    // 开屏背景图和倒计时
    private void showSplashAndCountdown() {
        showImageResource(adImageView, R.drawable.splash_image);
        startCountdown();
    }

    // 隐私声明
    public void showPrivacyStatement() {
        if (activityContext != null && !isFinishing()) {
            PrivacyDialog privacyDialog = new PrivacyDialog(activityContext, R.style.CustomDialogStyle);
            // Neither the back key nor an outside tap closes it, so the user must agree or move to
            // the tip dialog.
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setCancelable(false);
            privacyDialog.show();
            privacyDialog.setNegativeButton(getString(R.string.privacy_statement_btn_left), new PrivacyTipListener(this));
            privacyDialog.setPositiveButton(getString(R.string.privacy_statement_btn_right), new PrivacyAgreeListener(this));
        }
    }

    @Override
    public void initView(View view) {
        adImageView = (ImageView) view.findViewById(R.id.index_about_web_ad);
        skipView = (TextView) view.findViewById(R.id.splash_click_to_main);
        skipView.setOnClickListener(new SplashClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the privacy dialog was shown and never accepted, because startCountdown
        // was never reached.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Completes a jump that SplashTimeoutAction deferred while the activity was paused.
        if (pendingJump) {
            goToHome();
        }
    }

    @Override
    public void initData() {
        // When a launcher MAIN intent starts this activity on top of an existing task, it finishes
        // at once, so the activity beneath it in that task is shown instead of a new splash.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    @Override
    public void initContext(Context context) {
        loginRequired = VersionChecker.getInstance().isVersionUpdated();
        // Until PrivacyAgreement reports a recorded decision, the statement dialog comes first,
        // and its agree button starts the flow later.
        if (PrivacyAgreement.needsPrivacyDialog()) {
            showPrivacyStatement();
        } else {
            createPicturesDirThenStart();
        }
    }

    private void showImageResource(ImageView imageView, int resourceId) {
        RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
        builder.load(Integer.valueOf(resourceId));
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.skipMemoryCache(true);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        builder.apply(requestOptions);
        builder.into(imageView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity_layout;
    }
}
