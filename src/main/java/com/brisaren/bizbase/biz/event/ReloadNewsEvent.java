package com.brisaren.bizbase.biz.event;

/**
 * Asks the news lists to load again from the first page; no fields.
 */
public class ReloadNewsEvent {
}
