package com.brisaren.bizbase.biz.event;

/**
 * Asks the visible list to scroll back to its top (the tab was tapped again).
 */
public class ScrollToTopEvent {
}
