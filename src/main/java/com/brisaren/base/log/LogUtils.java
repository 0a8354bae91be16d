/*
 * Configures the shared Logger with exactly one adapter, and offers static shortcuts for debug,
 * info, warning and error logs, optionally under a one-off tag. The shortcuts produce output only
 * through the adapter that log installs. Each call to log clears the existing adapters, so the
 * last call decides the format, the destination and whether anything is logged at all.
 */
package com.brisaren.base.log;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtils {
    /**
     * Defaults to pretty=false, the PrettyFormatStrategy path.
     */
    public static void log(boolean loggable, String tag) {
        log(loggable, tag, false);
    }

    /**
     * The pretty=true path: installs CSV formatting through LoggableDelegate, a DiskLogAdapter.
     */
    private static void logWithPrettyFormat(boolean loggable, String tag) {
        CsvFormatStrategy.Builder newBuilder = CsvFormatStrategy.newBuilder();
        newBuilder.tag(tag);
        CsvFormatStrategy build = newBuilder.build();
        Logger.addLogAdapter(new LoggableDelegate(build, loggable));
    }

    /**
     * The pretty=false path: installs PrettyFormatStrategy through LoggableAdapterDelegate, an
     * AndroidLogAdapter.
     */
    private static void logWithSimpleFormat(boolean loggable, String tag) {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.tag(tag);
        PrettyFormatStrategy build = builder.build();
        Logger.addLogAdapter(new LoggableAdapterDelegate(build, loggable));
    }

    public static void logDebug(String message) {
        Logger.d(message);
    }

    public static void log(boolean loggable, String tag, boolean pretty) {
        // A null or empty tag falls back to "car_log".
        if (TextUtils.isEmpty(tag)) {
            tag = "car_log";
        }
        // Clearing first stops repeated calls from stacking adapters and duplicating every line.
        Logger.clearLogAdapters();
        if (pretty) {
            logWithPrettyFormat(loggable, tag);
        } else {
            logWithSimpleFormat(loggable, tag);
        }
    }
    public static void logTagged(String tag, String message) {
        // Logger.t applies the tag to the next log call only.
        Logger.t(tag).d(message, new Object[0]);
    }

    public static void logInfo(String message) {
        Logger.i(message);
    }

    public static void logInfoFormatted(String message, Object... args) {
        Logger.i(message, args);
    }

    public static void logWarning(String message) {
        Logger.w(message);
    }

    public static void logMessage(String message) {
        // The Object cast selects Logger's object overload, so message is logged as it is and not
        // treated as a format string.
        Logger.d((Object) message);
    }

    public static void logMessageFormatted(String message, Object... args) {
        Logger.d(message, args);
    }

    public static void logTaggedDebug(String tag, String message) {
        Logger.t(tag).d(message);
    }

    public static void logTaggedFormatted(String tag, String message, Object... args) {
        // Logs at info level, unlike logTaggedDebug.
        Logger.t(tag).i(message, args);
    }

    public static void error(String message, Throwable throwable) {
        Logger.e(throwable, message);
    }
}
