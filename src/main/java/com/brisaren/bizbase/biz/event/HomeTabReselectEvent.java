package com.brisaren.bizbase.biz.event;

/**
 * Posted when the current home tab is selected again; only its type carries meaning.
 */
public class HomeTabReselectEvent {
}
