package com.brisaren.base.utils;

/**
 * Another name of {@link EventBus}: getInstance() is the one bus.
 */
public final class EventBusUtils extends EventBus {
    private EventBusUtils() {
    }
}
