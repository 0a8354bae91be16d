package com.brisaren.base.monitor.umeng;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.brisaren.base.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class UmengAnalytics {

    private static String remarkKey = "remark";
    /**
     * Held by reference from the config, so later changes to that map show up in events. Null
     * makes onEvent skip parameters.
     */
    private static Map<String, String> commonParameters;

    private static final UmengAnalytics instance = new UmengAnalytics();

    /**
     * The tracking calls are static; callers reach them through this shared instance as well.
     */
    public static UmengAnalytics getInstance() {
        return instance;
    }

    /**
     * An event whose one parameter is a plain value (a result string, an exception): it goes out
     * as the remark.
     */
    public static void onEventWithParams(Context context, String eventKey, Object remark) {
        onEventWithRemark(context, eventKey, String.valueOf(remark));
    }

    /**
     * A null config passes a null app key and keeps any common parameters from an earlier init.
     */
    public static void init(Context context, UMConfigInfo config, String channel, boolean isDebug) {
        if (config == null) {
            UMConfigure.init(context, null, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        } else {
            UMConfigure.init(context, config.getAppKey(), channel, UMConfigure.DEVICE_TYPE_PHONE, null);
            setCommonParameters(config.getCommonParameter());
        }
        // Manual mode: pages are recorded only through onPageStart and onPageEnd.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setLogEnabled(isDebug);
    }

    /**
     * Sets common parameters.
     *
     * @param commonParameters the common parameters
     */
    private static void setCommonParameters(Map<String, String> commonParameters) {
        UmengAnalytics.commonParameters = commonParameters;
    }

    public static void onPageStart(Fragment fragment) {
        // Every tracking call does nothing until the SDK reports it is initialized, and SDK
        // exceptions are logged, never rethrown.
        if (!UMConfigure.getInitStatus()) {
            return;
        }
        try {
            // The page name is the fragment's fully qualified class name, e.g.
            // com.example.HomeFragment.
            MobclickAgent.onPageStart(fragment.getClass().getName());
        } catch (Exception e) {
            LogUtils.logInfo(e.toString());
        }
    }

    public static void onResume(Context context) {
        if (!UMConfigure.getInitStatus()) {
            return;
        }
        try {
            MobclickAgent.onResume(context);
        } catch (Exception e) {
            LogUtils.logInfo(e.toString());
        }
    }

    /**
     * Bind common parameters.
     *
     * @param kvParameter the kv parameter
     * @return the map
     */
    private static Map appendCommonParameters(Map kvParameter) {
        // Common parameters go in last, so they overwrite caller keys with the same name.
        if (commonParameters != null) {
            kvParameter.putAll(commonParameters);
        }
        return kvParameter;
    }

    /**
     * On event.
     *
     * @param context  the context
     * @param eventKey the event key
     */
    public static void onEvent(Context context, String eventKey) {
        if (!UMConfigure.getInitStatus()) {
            return;
        }
        try {
            // With no common parameters the plain event call is used instead of an empty map.
            if (commonParameters != null) {
                Map<String, Object> param = new HashMap<>();
                appendCommonParameters(param);
                MobclickAgent.onEventObject(context, eventKey, param);
            } else {
                MobclickAgent.onEvent(context, eventKey);
            }

        } catch (Exception e) {
            LogUtils.logInfo(e.toString());
        }
    }

    /**
     * On event with remark.
     *
     * @param context  the context
     * @param eventKey the event key
     * @param remark   the remark
     */
    public static void onEventWithRemark(Context context, String eventKey, String remark) {
        if (!UMConfigure.getInitStatus()) {
            return;
        }
        try {
            Map<String, Object> param = new HashMap<>();
            // An empty remark is dropped, but the event is still sent with the common parameters.
            if (!TextUtils.isEmpty(remark)) {
                param.put(remarkKey, remark);
            }
            appendCommonParameters(param);
            MobclickAgent.onEventObject(context, eventKey, param);
        } catch (Exception e) {
            LogUtils.logInfo(e.toString());
        }
    }

    /**
     * On event with params.
     *
     * @param context  the context
     * @param eventKey the event key
     * @param params   the kv parameter
     */
    public static void onEventWithParams(Context context, String eventKey, Map<String, String> params) {
        if (!UMConfigure.getInitStatus()) {
            return;
        }
        // The caller's map is copied, so common parameters are never written into it.
        Map<String, Object> param = new HashMap<>();
        if (params != null) {
            param.putAll(params);
        }
        try {
            appendCommonParameters(param);
            MobclickAgent.onEventObject(context, eventKey, param);
        } catch (Exception e) {
            LogUtils.logInfo(e.toString());
        }
    }

    public static void onPageEnd(Fragment fragment) {
        if (!UMConfigure.getInitStatus()) {
            return;
        }
        try {
            // Uses the same name as onPageStart, so both calls match for one fragment.
            MobclickAgent.onPageEnd(fragment.getClass().getName());
        } catch (Exception e) {
            LogUtils.logInfo(e.toString());
        }
    }

    public static void onPause(Context context) {
        if (!UMConfigure.getInitStatus()) {
            return;
        }
        try {
            MobclickAgent.onPause(context);
        } catch (Exception e) {
            LogUtils.logInfo(e.toString());
        }
    }
}
