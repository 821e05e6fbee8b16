// Stand-in for RxPermissions' Permission: the answer to a request.
package com.tbruyelle.rxpermissions2;

/**
 * Unlike RxPermissions', carries no permission name field.
 */
public class Permission {

    public final boolean granted;
    // refused, and the activity should show why it asks
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
