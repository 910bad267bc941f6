/*
 * Collects a listener and a permission list through chained setters, then check() decides in one
 * pass. With nothing missing it calls onPermissionGranted at once; below Android 6.0 it calls
 * onPermissionDenied; otherwise it passes only the missing names to TedPermissionActivity, which
 * reports back later.
 */
package com.normero.lib.thirdutils.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Runtime permission check: grants at once when every permission is already held, otherwise asks
 * the user through TedPermissionActivity and reports the outcome to the listener.
 */
public class TedPermission {
    private final Context context;
    private PermissionListener listener;
    /**
     * Empty by default, so calling check() without setPermissions reports granted at once.
     */
    private String[] permissions = new String[0];

    public TedPermission(Context context) {
        this.context = context;
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void check() {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (listener != null) listener.onPermissionGranted();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Install-time permissions: a missing one cannot be asked for at runtime.
            if (listener != null) listener.onPermissionDenied(denied);
        } else {
            // The result arrives asynchronously, after check() has returned.
            TedPermissionActivity.request(context, denied, listener);
        }
    }
}
