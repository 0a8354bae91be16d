package com.brisaren.bc.application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$biz;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.routes.ARouter$$Group$$mine;
import com.alibaba.android.arouter.routes.ARouter$$Group$$news;
import com.alibaba.android.arouter.routes.ARouter$$Group$$store;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.application.CrashHandler;
import com.brisaren.base.evnconfig.EnvConfig;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.monitor.umeng.UmengAnalytics;
import com.brisaren.bc.push.YylmIntentService;
import com.brisaren.bc.push.YylmPushService;
import com.brisaren.bc.splash.privacy.PrivacyAgreement;
import com.brisaren.bizbase.helper.ActivityStack;
import com.brisaren.bizbase.config.UserConfigLoader;
import com.brisaren.bizbase.splash.SplashImageLoader;
import com.igexin.sdk.PushManager;

/**
 * The application: the screen stack, routes, crash log, the app-wide data (initModules) and, once the privacy
 * statement is agreed, logging, analytics and push (initLogger).
 */
public class BcApp extends RApplication {

    private boolean loggerStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Thread.getDefaultUncaughtExceptionHandler() != CrashHandler.getInstance()) {
            CrashHandler.getInstance().install();
        }
        ActivityStack.getInstance().register(this);
        initRouter();
        if (PrivacyAgreement.isPrivacyAgreed()) {
            initLogger();
        }
        initModules();
    }

    /**
     * ARouter finds its route groups by scanning the app's dex files; the groups are added from code
     * as well, before init, so that its interceptor service and every route are there either way.
     */
    private void initRouter() {
        IRouteGroup[] groups = {new ARouter$$Group$$arouter(), new ARouter$$Group$$main(), new ARouter$$Group$$biz(),
                new ARouter$$Group$$mine(), new ARouter$$Group$$news(), new ARouter$$Group$$store()};
        String[] names = {"arouter", "main", "biz", "mine", "news", "store"};
        try {
            for (int i = 0; i < groups.length; i++) {
                LogisticsCenter.addRouteGroupDynamic(names[i], groups[i]);
            }
        } catch (ReflectiveOperationException e) {
            LogUtils.logWarning(e.toString());
        }
        if (EnvConfig.isMockEnabled()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    /**
     * App-wide data that nothing else starts: the config (labels, cities, report reasons) and the
     * splash ad. Also run again when the server reports a rights error.
     */
    @Override
    public void initModules() {
        UserConfigLoader.loadConfig(this, null, false);
        SplashImageLoader.loadSplashImage(this);
    }

    /**
     * What waits for the privacy statement to be agreed: logging, analytics and push. Runs once.
     */
    public void initLogger() {
        if (loggerStarted) {
            return;
        }
        loggerStarted = true;
        LogUtils.log(true, "bc", false);
        UmengAnalytics.init(this, null, "official", EnvConfig.isMockEnabled());
        PushManager.getInstance().initialize(this, YylmPushService.class);
        PushManager.getInstance().registerPushIntentService(this, YylmIntentService.class);
    }
}
