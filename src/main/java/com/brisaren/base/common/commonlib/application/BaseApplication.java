/*
 * Base Application that sets up shared services and exposes itself through a static instance.
 * onCreate runs in a fixed order: it registers an ActivityTracker for activity lifecycle events,
 * initializes SpUtils, publishes this object through setInstance, and then asks the subclass for
 * its HttpService through createHttpService. getInstance returns null until setInstance has run,
 * and getHttpService returns null until createHttpService has returned. When the system reports
 * TRIM_MEMORY_UI_HIDDEN, the app is marked as in the background and onEnterBackground records the
 * time. showMessage passes messages to ToastUtils.
 */
package com.brisaren.base.common.commonlib.application;

import android.app.Activity;
import android.app.Application;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.common.utils.common.http.HttpService;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.prefs.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseApplication extends Application implements MessageHost {

    /**
     * 应用实例
     */
    private static BaseApplication instance;

    /**
     * http服务
     */
    private HttpService httpService;

    /**
     * Wall-clock milliseconds from System.currentTimeMillis, written by onEnterBackground.
     */
    private long backgroundTime;
    boolean inBackground = true;
    protected Activity currentActivity;

    public static BaseApplication getInstance(){
        return instance;
    }

    /**
     * 将进入后台的时间写入JSON
     */
    protected void reportBackgroundTime() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time", backgroundTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前顶层的Activity
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public HttpService getHttpService() {
        return httpService;
    }

    /**
     * 注册Activity生命周期监听
     */
    protected void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerLifecycleCallbacks();

        SpUtils.init(this);

        setInstance(this);

        this.httpService = createHttpService();
    }

    /**
     * 内存不足(后台进程太多)
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            // The system sends this level when all of the app's UI has been hidden; every other
            // level only reaches super.
            case android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                //进入后台
                this.inBackground = true;
                LogUtils.logTaggedDebug("HostApplication", "APP进入后台");
                onEnterBackground();
                break;
        }
    }

    /**
     * 应用进入后台
     */
    protected void onEnterBackground() {
        backgroundTime = System.currentTimeMillis();
    }

    public static void setInstance(BaseApplication i) {
        instance = i;
    }

    protected abstract HttpService createHttpService();

    @Override
    public void showMessage(String message, boolean ... isSelected) {
        ToastUtils.showMessage(this, message, true, isSelected);
    }

    @Override
    public void showLoading(boolean isLoading) {

    }
}
