/*
 * Receives the single yes-or-no outcome of a one-permission request from PermissionHelper.
 */
package com.brisaren.base.permission;

public interface BooleanCallback {
    void onResult(boolean result);
}
