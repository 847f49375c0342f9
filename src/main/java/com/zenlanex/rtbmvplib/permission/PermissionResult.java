/*
 * An immutable pair of a permission name and whether it was granted, emitted once per permission
 * by RxPermissions.
 */
package com.zenlanex.rtbmvplib.permission;

/**
 * The answer for one runtime permission.
 */
public class PermissionResult {

    public final String name;

    public final boolean granted;

    public PermissionResult(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
