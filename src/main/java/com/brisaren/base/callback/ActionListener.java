/*
 * Callback for a single action that takes no arguments and returns nothing.
 */
package com.brisaren.base.callback;

public interface ActionListener {
    void onAction();
}
