package com.brisaren.base.utils;

/**
 * Another name of {@link EventBus}: getInstance() is the one bus.
 */
public final class EventCenter extends EventBus {
    private EventCenter() {
    }
}
