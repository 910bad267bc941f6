/*
 * Callback through which a permission check reports its outcome.
 */
package com.normero.lib.thirdutils.permission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
