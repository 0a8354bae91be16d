/*
 * Receives a permission request's result code and the permission that the result names.
 */
package com.brisaren.base.permission;

public interface PermissionCallback {
    void onResult(int resultCode, String permission);
}
