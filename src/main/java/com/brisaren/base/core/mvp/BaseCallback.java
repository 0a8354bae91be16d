package com.brisaren.base.core.mvp;

/**
 * Marker of a screen that a presenter works for.
 */
public interface BaseCallback {
}
