package com.brisaren.bizbase.biz.event;

/**
 * Empty class with no members; only its type carries meaning.
 */
public class EventMarkerC {
}
