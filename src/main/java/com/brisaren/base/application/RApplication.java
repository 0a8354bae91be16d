/*
 * Application base class that publishes itself as a static singleton on creation, registers a
 * callback that turns reported messages into toasts, and builds the HTTP service from environment
 * settings such as mock mode, base URL and app key.
 */
package com.brisaren.base.application;

import android.os.Process;

import com.brisaren.base.lib.callback.CallbackRegistry;
import com.brisaren.base.common.commonlib.application.BaseApplication;
import com.brisaren.base.common.http.core.CommonApiHelper;
import com.brisaren.base.common.http.core.HttpConfigBuilder;
import com.brisaren.base.common.utils.common.http.HttpService;
import com.brisaren.base.evnconfig.EnvConfig;
import com.brisaren.base.toast.ToastUtils;

public abstract class RApplication extends BaseApplication {

    /**
     * Null until onCreate assigns it, so getInstance returns null before that, including while
     * super.onCreate runs.
     */
    private static RApplication instance;

    public static RApplication getInstance() {
        return instance;
    }

    private void initLogger() {
    	// The registered callback toasts only msg; the code argument is ignored.
    	CallbackRegistry.register((context, code, msg) -> {
				ToastUtils.show(context, msg);
		});
	}

    @Override
    protected HttpService createHttpService() {
        HttpConfigBuilder builder = new HttpConfigBuilder(this);
    	builder.setMockEnabled(EnvConfig.isMockEnabled());
        builder.setConnectTimeout(60);
        builder.setReadTimeout(60);
        builder.setBaseUrl(EnvConfig.getMapiUrl());
        builder.setAppKey(EnvConfig.getAppKey());
        return CommonApiHelper.create(builder);
    }

    /**
     * 完全关闭应用程序
     */
    public void exitProcess() {
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        initLogger();

    }

    public abstract void initModules();
}
