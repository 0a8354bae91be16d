/*
 * Hosts the home screen: a bottom tab bar whose five tabs come from HomePresenter, a publish
 * button shown only on the first two tabs, and one content area where the presenter swaps
 * fragments through showFragment. The presenter is created lazily by getPresenter and is shared
 * with HomeTabListener, which writes currentTab and toggles publishButton on each tab change. On
 * create, the saved tab position is restored. On each resume, the message count, growth upload,
 * member check and one-time rating prompt run. A message event or a nonzero message count shows a
 * dot on the message tab.
 */
package com.brisaren.bc.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.common.tablayout.CommonTabLayout;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.base.device.ActivityVisibilityUtils;
import com.brisaren.base.prefs.SpUtils;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.utils.AppRunningUtils;
import com.brisaren.base.utils.EventBus;
import com.brisaren.bc.R;
import com.brisaren.bc.home.callback.HomeCallback;
import com.brisaren.bc.home.evaluate.EvaluateDialog;
import com.brisaren.bc.home.presenter.HomePresenter;
import com.brisaren.bc.home.receiver.NetworkReceiverForUpgrade;
import com.brisaren.bc.home.tab.TabItem;
import com.brisaren.bizbase.biz.event.HomeResumeEvent;
import com.brisaren.bizbase.biz.event.MsgReceivedEvent;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.biz.member.MemberRightTipHelper;
import com.brisaren.bizbase.biz.upgrade.UpdateManager;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.news.activity.NewsPublishActivity;
import com.brisaren.qa.knowledge.ui.publish.KnowledgePublishDialog;

import java.util.List;

/**
 * 首页
 */
@Route(path = "/main/homePage")
public class HomeActivity extends RBaseActivity implements HomeCallback, ActivityHost {

    private CommonTabLayout tabLayout;
    /**
     * Package-visible so that HomeTabListener can hide it and detach its click listener on tabs
     * other than 0 and 1.
     */
    View publishButton;
    private HomePresenter presenter;
    private NetworkReceiverForUpgrade networkReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_home;
    }

    /**
     * Shows the rating dialog once, when the time since the stored first-check time exceeds the
     * stored interval and the shown flag is still false. With neither value stored, both default
     * to 0, so any current time passes and the dialog appears on the first resume. The flag is
     * then set so later resumes skip it.
     */
    public void initTransitionAnim() {
        long curTime = System.currentTimeMillis();
        long firstCheckTime = SpUtils.getLong("first_checktime", 0L);
        boolean bShowEvaluate = SpUtils.getBoolean("is_show_evaluate", false);
        if (curTime - firstCheckTime > SpUtils.getLong("one_week_time", 0L) && !bShowEvaluate) {
            showEvaluateDialog();
            SpUtils.putBoolean("is_show_evaluate", true);
        }
    }

    static final String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Index of the selected tab, written by HomeTabListener and read by widgetClick; it starts at
     * 0.
     */
    int currentTab;

    @Override
    public void initView(View view) {
        tabLayout = this.findViewById(R.id.tab_layout);
        publishButton = this.findViewById(R.id.publish_btn);
        publishButton.setOnClickListener(this);
        List<TabItem> tabItems = getPresenter().getTabItems();
        if (!tabItems.isEmpty()) {
            tabLayout.setTabData(tabItems);
            tabLayout.setOnTabSelectListener(new HomeTabListener(this));
        } else {
            showEmptyMessage("没有数据");
        }
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.color_f7f7f7));
        StatusBarHelper.setStatusBarDarkMode(this);
    }


    //检查通知设置
    private void checkNotificationSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            checkNotificationEnabled();
        }
    }

    //是否开启通知
    private void checkNotificationEnabled() {
        boolean isEnabled = AppRunningUtils.isNotificationEnabled(this);
        Log.i("HomeActivity", "is notification enabled: " + isEnabled);
        if (!isEnabled) {
            showNotificationSettingDialog();
        }
    }

    //弹框说明提醒消息
    private void showNotificationSettingDialog() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(getString(R.string.notification_setting_title));
        builder.setMessage(getString(R.string.notification_setting_hint));
        builder.setPositiveButton(getString(R.string.go_set), new GoSettingClickListener(this));
        builder.setNegativeButton(getString(R.string.cancel), new DismissClickListener(this));
        CustomDialog dialog = builder.create();
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Creates the presenter on first use, which also builds the tab list, so initView and onCreate
     * can each reach it without ordering concerns.
     */
    public HomePresenter getPresenter() {
        if (presenter == null) {
            presenter = new HomePresenter(this, this);
        }
        return presenter;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        // Dropping the saved fragment state keeps the FragmentManager from restoring old
        // fragments. The presenter builds new ones, and showFragment adds them with their titles
        // as tags.
        if (saveInstanceState != null) {
            saveInstanceState.remove("android:support:fragments");
        }
        super.onCreate(saveInstanceState);
        int position = 0;
        if (saveInstanceState != null) {
            // The tab saved by onSaveInstanceState is reselected; a fresh start uses tab 0.
            // tabLayout must already be set by initView at this point.
            position = saveInstanceState.getInt("CURRENT_POSITION");
        }
        getPresenter().switchTab(position);
        tabLayout.setCurrentTab(position);
        checkNotificationSetting();
    }

    private void registerMsgReceiver() {
        // Any received message event turns on the message-tab dot unless the activity is
        // finishing. The subscription is removed in onDestroy.
        EventBus.getInstance().subscribe(this, MsgReceivedEvent.class, event -> {
            if (!isFinishing() && event != null) {
                setMsgTabDotVisible(true);
            }
        });
    }

    /**
     * Tab 3 is the fourth item in HomePresenter's list, the message tab.
     */
    public void setMsgTabDotVisible(boolean isVisible) {
        if (isVisible) {
            tabLayout.showDot(3);
        } else {
            tabLayout.hideDot(3);
        }
    }

    //展示评价框
    private void showEvaluateDialog() {
        if (!isFinishing()) {
            // The listener must be set before show, because the dialog attaches it to its buttons
            // in onCreate.
            EvaluateDialog dg = new EvaluateDialog(this, R.style.evaluate_success_dialog);
            dg.setClickListener(new EvaluateClickListener(this, this, dg));
            if (!isFinishing()) {
                dg.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(HomeActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra is matched against tab titles. A missing or unknown title gives -1 and leaves
        // the current tab unchanged.
        String tab = intent.getStringExtra("home_tab");
        int position = getPresenter().findTabIndex(tab);
        if (position >= 0) {
            getPresenter().switchTab(position);
            tabLayout.setCurrentTab(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. The message count refreshes the dot, and the growth upload sends
        // at most once per presenter. The rating check runs last and may open a dialog over the
        // screen.
        getPresenter().loadMsgCount();
        getPresenter().uploadGrowthValue();
        MemberRightTipHelper.checkUserMemberStatus((MessageHost) this);
        EventBus.getInstance().post(new HomeResumeEvent());
        initTransitionAnim();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the presenter's position, which onCreate reads back under the same key.
        outState.putInt("CURRENT_POSITION", getPresenter().getCurrentPosition());
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        if (v.getId() == R.id.publish_btn) {
            // Logged-out users are sent to login. Logged-in users publish news on tab 0 or open
            // the knowledge publish dialog on tab 1; other tabs do nothing.
            if (!UserSession.isLoggedIn()) {
                YzmLoginActivity.start(this);
            } else {
                if (currentTab == 0) {
                    NewsPublishActivity.startPublish(getContext());
                } else if (currentTab == 1) {
                    new KnowledgePublishDialog(this).show(getSupportFragmentManager());
                }
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initContext(final Context context) {
        registerMsgReceiver();
        // The message subscription is registered on every call. The update check runs now if the
        // app is visible; otherwise a connectivity receiver is registered instead.
        if (ActivityVisibilityUtils.isAppVisible(context)) {
            UpdateManager.getInstance().checkUpdate(this);
        } else {
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver = new NetworkReceiverForUpgrade();
            registerReceiver(networkReceiver, mFilter);
        }
    }

    /**
     * Hides every fragment the manager holds, then shows the requested one if it is already added
     * or its tag is taken; otherwise it adds the fragment to the content area. Since the tags are
     * tab titles, each tab keeps one fragment that is hidden rather than removed when switching.
     */
    public void showFragment(BaseDialogFragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> sl = fm.getFragments();
        for (Fragment fragment1 : sl) {//隐藏掉所有已经显示的Fragment
            transaction.hide(fragment1);
        }

        if (fragment.isAdded() || fm.findFragmentByTag(tag) != null) {//判断是否已经添加
            transaction.show(fragment);//显示当前的fragment
        } else {
            transaction.add(R.id.fragment_layout, fragment, tag);
            transaction.setTransition(0);
        }
        // Allowing state loss lets a switch that happens after the state was saved commit without
        // throwing.
        transaction.commitAllowingStateLoss();

    }
}
