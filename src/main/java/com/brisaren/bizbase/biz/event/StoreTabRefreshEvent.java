package com.brisaren.bizbase.biz.event;

/**
 * Asks the store tab to reload its lists. No fields.
 */
public class StoreTabRefreshEvent {
}
