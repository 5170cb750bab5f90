package com.nabinbhandari.android.permissions;

/**
 * Replacement for the permissions library's callback: onGranted runs once the permission is held.
 */
public abstract class PermissionHandler {
    public abstract void onGranted();
}
