/*
 * Contract for objects that expose their lifecycle as an Observable of events E and build
 * transformers ending streams at a chosen or closing event.
 */
package com.normero.mvp.lib.base.rx.lifecycle.core;

import io.reactivex.Observable;

/**
 * Something with lifecycle events E that streams can be bound to.
 */
public interface LifecycleProvider<E> {
    Observable<E> lifecycle();

    /** Ends the stream when event is emitted. */
    <T> LifecycleTransformer<T> bindUntilEvent(E event);

    /** Ends the stream at the event that closes the latest one (e.g. RESUME ends at PAUSE). */
    <T> LifecycleTransformer<T> bindToLifecycle();
}
