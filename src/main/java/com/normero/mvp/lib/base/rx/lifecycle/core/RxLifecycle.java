/*
 * Builds LifecycleTransformers whose end signal comes from a lifecycle Observable: either a fixed
 * event, or the event that closes whatever is current when the bound stream subscribes. Both
 * signals are lazy, so they are worked out afresh for each subscription.
 */
package com.normero.mvp.lib.base.rx.lifecycle.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class RxLifecycle {
    /** Ends the bound stream when lifecycle emits event. */
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Observable<R> lifecycle, final R event) {
        return new LifecycleTransformer<>(lifecycle.filter(new Predicate<R>() {
            @Override
            public boolean test(R r) {
                return r.equals(event);
            }
        }));
    }

    /**
     * Ends the bound stream at the event that closes the one current when subscribing, as
     * correspondingEvents maps it. A current event that maps to null (the last one) ends it at once.
     */
    public static <T, R> LifecycleTransformer<T> bind(final Observable<R> lifecycle, final Function<R, R> correspondingEvents) {
        // take(1) reads only the current event, so the lifecycle must replay it on subscribe or
        // nothing starts until the next one; for example, subscribing while RESUME is current with
        // the activity map gives end PAUSE.
        return new LifecycleTransformer<>(lifecycle.take(1).flatMap(new Function<R, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(R current) throws Exception {
                final R end = correspondingEvents.apply(current);
                // Emitting current right away makes takeUntil complete the stream at once.
                if (end == null) return Observable.just(current);
                // The lifecycle replays the current event first; only later events count.
                return lifecycle.skip(1).filter(new Predicate<R>() {
                    @Override
                    public boolean test(R r) {
                        return r.equals(end);
                    }
                });
            }
        }));
    }
}
