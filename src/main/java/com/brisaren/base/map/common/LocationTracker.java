/*
 * Declares no methods, so any class can implement it without adding behavior.
 */
package com.brisaren.base.map.common;

public interface LocationTracker {
}
