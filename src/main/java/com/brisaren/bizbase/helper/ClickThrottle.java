/*
 * Debounces clicks with one static timestamp shared by every caller.
 */
package com.brisaren.bizbase.helper;

/**
 * 防抖
 */
public class ClickThrottle {

    private static long lastClickTime;

    public synchronized static boolean isFastClick() {
        return isFastClick(800);
    }

    /**
     * @param intervalMilliSec 认为当前时间与上次防抖时间不应该小于的间隔
     * @return boolean. true:拦截；false:放行
     */
    public synchronized static boolean isFastClick(int intervalMilliSec) {
        boolean needThrottle = false;
        long time = System.currentTimeMillis();
        // Example at 800 ms: last 1000, now 1500 gives 500 < 800, so it is throttled. The
        // timestamp still moves to 1500, so steady tapping stays throttled.
        if (time >= lastClickTime && time - lastClickTime < intervalMilliSec) {
            needThrottle = true;
        }
        lastClickTime = time;
        return needThrottle;
    }
}
