package com.brisaren.base.common.utils.common.permission.impl;

/**
 * The answer of PermissionActivity: the permissions asked for, PERMISSION_GRANTED when all were
 * granted or PERMISSION_DENIED otherwise, and the first refused permission.
 */
public class PermissionEvent {
    public String[] permissions;
    public int resultCode;
    public String permission;

    public PermissionEvent(String[] permissions, int resultCode, String permission) {
        this.permissions = permissions;
        this.resultCode = resultCode;
        this.permission = permission;
    }
}
