/*
 * Checks that BaseActivity and BaseFragment build their presenter and model from their generic
 * arguments, wire them together and drive their lifecycle streams. The activity test steps a
 * CancelOrderActivity through its Robolectric controller. It watches three bindings end at pause,
 * stop and destroy, and a disposable held by the presenter's mRxManage that is disposed only at
 * destroy. The fragment test starts an IntegralGoodFragment on a tab screen and checks both the
 * fragment's events and its presenter's.
 */
package com.normero.mvp.lib.base;

import static com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes.CREATE;
import static com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes.DESTROY;
import static com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes.PAUSE;
import static com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes.RESUME;
import static com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes.START;
import static com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes.STOP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;
import com.normero.mvp.lib.base.rx.lifecycle.bind.FragmentLifecycleTypes;
import com.normero.wopin.ShopTestBase;
import com.normero.wopin.module.mine.integral.IntegralGoodFragment;
import com.normero.wopin.module.mine.integral.IntegralModule;
import com.normero.wopin.module.mine.integral.IntegralPresenter;
import com.normero.wopin.module.order.cancel.CancelOrderActivity;
import com.normero.wopin.module.order.cancel.CancelOrderModule;
import com.normero.wopin.module.order.cancel.CancelOrderPresenter;
import com.normero.wopin.module.tab.TabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

/** BaseActivity/BaseFragment of the app: presenter and model from the generic arguments, lifecycle events and bindings. */
public class BaseLifecycleTest extends ShopTestBase {

    @Test
    public void activityBuildsPresenterAndModelAndDrivesTheirLifecycle() {
        // Only create runs here; start and resume follow once the test has subscribed to the
        // presenter's events.
        ActivityController<CancelOrderActivity> c = Robolectric.buildActivity(CancelOrderActivity.class).create();
        CancelOrderActivity a = c.get();
        CancelOrderPresenter p = a.mPresenter;
        assertTrue(a.mModel instanceof CancelOrderModule);
        // The presenter takes the activity as its view and shares the same model instance as the
        // activity.
        assertSame(a, p.mView);
        assertSame(a.mModel, p.mModel);
        List<ActivityLifecycleTypes> events = new ArrayList<>();
        // Subscribed after create, yet CREATE is recorded first, so the stream hands a new
        // subscriber its latest event.
        p.lifecycle().subscribe(events::add);
        c.start().resume();

        PublishSubject<Integer> source = PublishSubject.create();
        // Bound while resumed, bindToLifecycle ends at the matching PAUSE.
        TestObserver<Integer> untilPause = source.compose(p.<Integer>bindToLifecycle()).test();
        TestObserver<Integer> untilStop = source.compose(a.<Integer>bindUntilEvent(STOP)).test();
        TestObserver<Integer> untilDestroy = source.compose(p.<Integer>bindUntilEvent(DESTROY)).test();
        Disposable managed = Observable.never().subscribe();
        p.mRxManage.add(managed);
        // This single value, emitted while resumed, reaches all three bindings.
        source.onNext(1);
        c.pause();
        untilPause.assertValues(1).assertComplete();
        untilStop.assertNotComplete();
        c.stop();
        untilStop.assertComplete();
        untilDestroy.assertNotComplete();
        // Stop leaves the managed disposable alive; mRxManage releases it only at destroy.
        assertFalse(managed.isDisposed());
        c.destroy();
        untilDestroy.assertValues(1).assertComplete();
        assertTrue(managed.isDisposed());
        assertEquals(Arrays.asList(CREATE, START, RESUME, PAUSE, STOP, DESTROY), events);
    }

    @Test
    public void fragmentBuildsPresenterAndModelAndDrivesTheirLifecycle() {
        // setup runs the tab screen through create, start and resume, so it can host the fragment.
        ActivityController<TabActivity> c = Robolectric.buildActivity(TabActivity.class).setup();
        idle();
        // TabActivity's generic arguments are type variables, so no presenter class can be
        // resolved and the field stays null.
        assertNull("type variables give no presenter", c.get().mPresenter);
        IntegralGoodFragment f = new IntegralGoodFragment();
        List<FragmentLifecycleTypes> events = new ArrayList<>();
        // Subscribed before the fragment starts, so ATTACH is captured as the first event.
        f.lifecycle().subscribe(events::add);
        c.get().start(f);
        idle();
        IntegralPresenter p = f.mPresenter;
        assertTrue(f.mModel instanceof IntegralModule);
        assertSame(f, p.mView);
        assertSame(f.mModel, p.mModel);
        List<ActivityLifecycleTypes> presenterEvents = new ArrayList<>();
        // The presenter's stream uses activity event types; subscribing after resume still yields
        // RESUME first, because the latest event is replayed.
        p.lifecycle().subscribe(presenterEvents::add);
        assertEquals(Arrays.asList(FragmentLifecycleTypes.ATTACH, FragmentLifecycleTypes.CREATE, FragmentLifecycleTypes.CREATE_VIEW,
                FragmentLifecycleTypes.START, FragmentLifecycleTypes.RESUME), events);

        PublishSubject<Integer> source = PublishSubject.create();
        TestObserver<Integer> untilPause = source.compose(f.<Integer>bindToLifecycle()).test();
        // Ends when the fragment's view is destroyed, which comes with the host's stop and
        // destroy, not with pause.
        TestObserver<Integer> untilDestroyView = source.compose(f.<Integer>bindUntilEvent(FragmentLifecycleTypes.DESTROY_VIEW)).test();
        c.pause();
        untilPause.assertComplete();
        untilDestroyView.assertNotComplete();
        c.stop().destroy();
        untilDestroyView.assertComplete();
        // DETACH is the fragment's last event once the host is destroyed.
        assertEquals(FragmentLifecycleTypes.DETACH, events.get(events.size() - 1));
        // Only the first four are checked: the presenter's stream follows the fragment's pause,
        // stop and destroy.
        assertEquals(Arrays.asList(RESUME, PAUSE, STOP, DESTROY), presenterEvents.subList(0, 4));
    }
}
