/*
 * Keeps listeners in a static SparseArray keyed by a request number. request() stores the listener
 * and starts the activity with the permissions and that number. onCreate passes the number to
 * requestPermissions as the request code. onRequestPermissionsResult looks the listener up by that
 * code, removes it and finishes.
 */
package com.normero.lib.thirdutils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Invisible activity that asks for runtime permissions and hands the result to the waiting
 * listener, so TedPermission works from any Context.
 */
public class TedPermissionActivity extends Activity {
    private static final String KEY_PERMISSIONS = "permissions";
    private static final String KEY_REQUEST = "request";
    private static final SparseArray<PermissionListener> sListeners = new SparseArray<>();
    /**
     * Incremented under the class lock in request(), so each call gets a new code; the same lock
     * guards sListeners.
     */
    private static int sNextRequest = 1;

    static synchronized void request(Context context, ArrayList<String> permissions, PermissionListener listener) {
        int request = sNextRequest++;
        sListeners.put(request, listener);
        Intent intent = new Intent(context, TedPermissionActivity.class)
                .putStringArrayListExtra(KEY_PERMISSIONS, permissions)
                .putExtra(KEY_REQUEST, request);
        if (!(context instanceof Activity)) {
            // A Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks only on first creation, because after a recreation the earlier request is still
        // pending and asking again would start a second one.
        if (savedInstanceState == null) {
            ArrayList<String> permissions = getIntent().getStringArrayListExtra(KEY_PERMISSIONS);
            requestPermissions(permissions.toArray(new String[0]), getIntent().getIntExtra(KEY_REQUEST, 0));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionListener listener;
        synchronized (TedPermissionActivity.class) {
            listener = sListeners.get(requestCode);
            sListeners.remove(requestCode);
        }
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant result counts as denied. When the request is interrupted both arrays
            // are empty, and because granted needs at least one permission, the listener gets
            // onPermissionDenied with an empty list.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (listener != null) {
            if (denied.isEmpty() && permissions.length > 0) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
        finish();
    }
}
