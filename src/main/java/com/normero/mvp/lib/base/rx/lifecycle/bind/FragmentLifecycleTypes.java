/*
 * Fragment lifecycle events, listed from attach to detach in callback order.
 */
package com.normero.mvp.lib.base.rx.lifecycle.bind;

public enum FragmentLifecycleTypes {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
