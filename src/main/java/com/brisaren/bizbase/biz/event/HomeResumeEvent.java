package com.brisaren.bizbase.biz.event;

/**
 * Posted by the home screen on each resume; only its type carries meaning.
 */
public class HomeResumeEvent {
}
