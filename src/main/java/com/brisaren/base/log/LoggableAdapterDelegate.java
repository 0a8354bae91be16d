/*
 * AndroidLogAdapter that ignores priority and tag, and logs everything or nothing according to the
 * loggable flag fixed at construction.
 */
package com.brisaren.base.log;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.AndroidLogAdapter;

class LoggableAdapterDelegate extends AndroidLogAdapter {
    final boolean loggable;

    LoggableAdapterDelegate(FormatStrategy strategy, boolean loggable) {
        super(strategy);
        this.loggable = loggable;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return loggable;
    }
}
