/*
 * Wraps an end signal as a transformer for compose(); takeUntil completes downstream and disposes
 * the upstream on the signal's first item.
 */
package com.normero.mvp.lib.base.rx.lifecycle.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Completes the upstream as soon as the end signal emits.
 */
public class LifecycleTransformer<T> implements ObservableTransformer<T, T> {
    private final Observable<?> mEnd;

    public LifecycleTransformer(Observable<?> end) {
        mEnd = end;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(mEnd);
    }
}
