package com.brisaren.base.utils;

/**
 * Another name of {@link EventBus}: getInstance() is the one bus.
 */
public final class EventHub extends EventBus {
    private EventHub() {
    }
}
