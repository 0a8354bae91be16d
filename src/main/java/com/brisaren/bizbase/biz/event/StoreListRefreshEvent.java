package com.brisaren.bizbase.biz.event;

/**
 * Asks the store list to load again. No fields.
 */
public class StoreListRefreshEvent {
}
