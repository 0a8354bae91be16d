package com.brisaren.bizbase.biz.event;

/**
 * Posted when the located city is known; the store list reloads for it. No fields.
 */
public class CityLocateEvent {
}
