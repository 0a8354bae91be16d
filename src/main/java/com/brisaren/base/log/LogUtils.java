package com.brisaren.base.log;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.c_2;
import com.orhanobut.logger.m;

public class LogUtils {
    public static void log(boolean loggable, String tag) {
        log(loggable, tag, false);
    }

    private static void logWithPrettyFormat(boolean loggable, String tag) {
        c_2.a_2 newBuilder = c_2.a();
        newBuilder.a(tag);
        c_2 build = newBuilder.a();
        Logger.a(new LoggableDelegate(build, loggable));
    }

    private static void logWithSimpleFormat(boolean loggable, String tag) {
        m.a_2 builder = m.a();
        builder.a(tag);
        m build = builder.a();
        Logger.a(new LoggableAdapterDelegate(build, loggable));
    }

    public static void logDebug(String message) {
        Logger.d(message);
    }

    public static void log(boolean loggable, String tag, boolean pretty) {
        if (TextUtils.isEmpty(tag)) {
            tag = "car_log";
        }
        Logger.a();
        if (pretty) {
            logWithPrettyFormat(loggable, tag);
        } else {
            logWithSimpleFormat(loggable, tag);
        }
    }
    public static void logTagged(String tag, String message) {
        Logger.a(tag).a(message, new Object[0]);
    }

    public static void logInfo(String message) {
        Logger.b(message);
    }

    public static void logInfoFormatted(String message, Object... args) {
        Logger.b(message, args);
    }

    public static void logWarning(String message) {
        Logger.c(message);
    }

    public static void logMessage(String message) {
        Logger.a((Object) message);
    }

    public static void logMessageFormatted(String message, Object... args) {
        Logger.a(message, args);
    }

    public static void logTaggedDebug(String tag, String message) {
        Logger.a(tag).d(message);
    }

    public static void logTaggedFormatted(String tag, String message, Object... args) {
        Logger.a(tag).b(message, args);
    }
}
