/*
 * Process-wide crash hook. install saves the current default uncaught-exception handler and puts
 * this singleton in its place. Each uncaught throwable is written through CrashLogs and then
 * passed to the saved handler, so the usual crash handling still runs.
 */
package com.brisaren.base.common.commonlib.application;

import com.brisaren.base.image.CrashLogs;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public synchronized static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void install() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // BaseApplication.getInstance() is still null if the crash happens before
        // BaseApplication.onCreate has set it.
        CrashLogs.saveThrowable(BaseApplication.getInstance(), e);
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        }
    }
}
