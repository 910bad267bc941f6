/*
 * Activity lifecycle events, in the order their callbacks occur.
 */
package com.normero.mvp.lib.base.rx.lifecycle.bind;

public enum ActivityLifecycleTypes {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
