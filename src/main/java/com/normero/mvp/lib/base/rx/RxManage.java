/*
 * Holds one owner's subscriptions in a CompositeDisposable and offers a process-wide named-event
 * bus on a serialized PublishSubject. on() adds its filtered subscription to this owner's set, so
 * clear() ends local streams and unregisters event handlers together. post() reaches handlers of
 * every instance, but only those subscribed at that moment, because a PublishSubject replays
 * nothing.
 */
package com.normero.mvp.lib.base.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Keeps the subscriptions of one owner so they can be dropped together, and gives a small bus of
 * named events shared by every instance.
 */
public class RxManage {
    /** Each event is {name, content}; content may be null. */
    private static final Subject<Object[]> BUS = PublishSubject.<Object[]>create().toSerialized();

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /** Removes and disposes the subscription. */
    public void remove(Disposable disposable) {
        mDisposables.remove(disposable);
    }

    /** Disposes everything added so far; the manager can be used again afterwards. */
    public void clear() {
        mDisposables.clear();
    }

    /** Delivers content to every action registered on eventName, on the posting thread. */
    public void post(String eventName, Object content) {
        BUS.onNext(new Object[]{eventName, content});
    }

    /** Registers action for eventName until clear() is called. */
    public void on(final String eventName, final Consumer<Object> action) {
        // Each call adds a separate subscription, so registering the same action twice runs it
        // twice per post.
        add(BUS.filter(new Predicate<Object[]>() {
            @Override
            public boolean test(Object[] event) {
                // Names match by equals, so a post with a null name reaches no handler.
                return eventName.equals(event[0]);
            }
        }).subscribe(new Consumer<Object[]>() {
            @Override
            public void accept(Object[] event) throws Exception {
                action.accept(event[1]);
            }
        }));
    }
}
