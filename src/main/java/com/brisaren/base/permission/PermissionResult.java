/*
 * Value that pairs a permission result code with a message, created by PermissionHelper for its
 * result subject.
 */
package com.brisaren.base.permission;

public class PermissionResult {
    private int resultCode;
    private String message;
    public PermissionResult(int code, String message) {
        resultCode = code;
        this.message = message;
    }

}
