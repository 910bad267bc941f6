/*
 * Maps each Android lifecycle event to the event that ends a stream started during it, and hands
 * that map to RxLifecycle.bind. The caller supplies the lifecycle Observable; bind reads its
 * current event, looks up the ending event here, and completes the stream when that event arrives.
 */
package com.normero.mvp.lib.base.rx.lifecycle.bind;

import com.normero.mvp.lib.base.rx.lifecycle.core.LifecycleTransformer;
import com.normero.mvp.lib.base.rx.lifecycle.core.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * bindToLifecycle for activities and fragments: each event is closed by its opposite one.
 */
public class RxLifecycleAndroid {
    private static final Function<ActivityLifecycleTypes, ActivityLifecycleTypes> ACTIVITY = new Function<ActivityLifecycleTypes, ActivityLifecycleTypes>() {
        @Override
        public ActivityLifecycleTypes apply(ActivityLifecycleTypes event) {
            switch (event) {
                case CREATE: return ActivityLifecycleTypes.DESTROY;
                case START: return ActivityLifecycleTypes.STOP;
                case RESUME: return ActivityLifecycleTypes.PAUSE;
                // A stream started while paused ends at STOP, not at the next RESUME.
                case PAUSE: return ActivityLifecycleTypes.STOP;
                case STOP: return ActivityLifecycleTypes.DESTROY;
                // DESTROY, the last event, maps to null, which makes bind end the stream
                // immediately.
                default: return null;
            }
        }
    };

    private static final Function<FragmentLifecycleTypes, FragmentLifecycleTypes> FRAGMENT = new Function<FragmentLifecycleTypes, FragmentLifecycleTypes>() {
        @Override
        public FragmentLifecycleTypes apply(FragmentLifecycleTypes event) {
            switch (event) {
                case ATTACH: return FragmentLifecycleTypes.DETACH;
                case CREATE: return FragmentLifecycleTypes.DESTROY;
                case CREATE_VIEW: return FragmentLifecycleTypes.DESTROY_VIEW;
                case START: return FragmentLifecycleTypes.STOP;
                case RESUME: return FragmentLifecycleTypes.PAUSE;
                case PAUSE: return FragmentLifecycleTypes.STOP;
                // In a fragment, STOP leads to DESTROY_VIEW rather than DESTROY, so a stream bound
                // after stopping ends along with the view.
                case STOP: return FragmentLifecycleTypes.DESTROY_VIEW;
                case DESTROY_VIEW: return FragmentLifecycleTypes.DESTROY;
                case DESTROY: return FragmentLifecycleTypes.DETACH;
                // DETACH has no later event, so its null ends a stream bound then at once.
                default: return null;
            }
        }
    };

    public static <T> LifecycleTransformer<T> bindActivity(Observable<ActivityLifecycleTypes> lifecycle) {
        return RxLifecycle.bind(lifecycle, ACTIVITY);
    }

    public static <T> LifecycleTransformer<T> bindFragment(Observable<FragmentLifecycleTypes> lifecycle) {
        return RxLifecycle.bind(lifecycle, FRAGMENT);
    }
}
