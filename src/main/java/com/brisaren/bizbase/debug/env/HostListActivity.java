/*
 * Debug screen that shows the current environment and offers three buttons. Two buttons pass a
 * fixed EnvConfig setting to UserSession.restartApp, and one opens LogActivity. initContent wires
 * each button to a small listener class that holds this activity and calls the matching public
 * method.
 */
package com.brisaren.bizbase.debug.env;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.evnconfig.EnvConfig;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.debug.crashlog.LogActivity;
import com.brisaren.bizbase.user.UserSession;

/**
 * 调试页面：切换环境、查看崩溃日志
 */
public class HostListActivity extends RBaseHeaderActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, HostListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initTransitionAnim() {
        return R.layout.biz_activity_host_convert;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContent() {
        setTitle("测试Debug页面");
        // The text comes from the environment's toString when the screen is built and is not
        // refreshed afterwards.
        String current = "当前环境：" + EnvConfig.getEnvironment().toString();
        ((TextView) findViewById(R.id.current)).setText(current);
        findViewById(R.id.test).setOnClickListener(new TestClickListener(this));
        findViewById(R.id.product).setOnClickListener(new ProductClickListener(this));
        findViewById(R.id.crash_log).setOnClickListener(new CrashLogClickListener(this));
    }

    public void openCrashLog(){
        LogActivity.start(this);
    }

    public void switchToProduct() {
        // Called by ProductClickListener; switchToTest below differs only in the setting it
        // passes.
        UserSession.restartApp(EnvConfig.EnvSetting.Product);
    }

    public void switchToTest() {
        UserSession.restartApp(EnvConfig.EnvSetting.Test);
    }


    @Override
    public void initContext(Context pContext) {
    }

}
