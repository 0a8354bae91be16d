/*
 * DiskLogAdapter whose isLoggable answers every priority and tag alike with the loggable flag
 * fixed at construction.
 */
package com.brisaren.base.log;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;

class LoggableDelegate extends DiskLogAdapter {
    final boolean loggable;

    LoggableDelegate(FormatStrategy strategy, boolean loggable) {
        super(strategy);
        this.loggable = loggable;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return loggable;
    }
}
