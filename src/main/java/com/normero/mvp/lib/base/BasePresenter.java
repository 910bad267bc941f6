/*
 * Base presenter that holds its view, model, context and API config and keeps its own lifecycle
 * subject. It does not watch a host itself: the owning activity, fragment or layout calls its
 * lifecycle methods. Each of onCreate through onDestroy emits the matching activity event, so
 * streams bound through bindUntilEvent or bindToLifecycle follow those calls. onDestroy also
 * clears mRxManage.
 */
package com.normero.mvp.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.rx.RxManage;
import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;
import com.normero.mvp.lib.base.rx.lifecycle.bind.RxLifecycleAndroid;
import com.normero.mvp.lib.base.rx.lifecycle.core.LifecycleProvider;
import com.normero.mvp.lib.base.rx.lifecycle.core.LifecycleTransformer;
import com.normero.mvp.lib.base.rx.lifecycle.core.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 1. 网络请求时持有 BaseView 的用法
 * 2. 对 RX面 对象管理和 各个android生命周期时调用的方法
 *
 * @param <T> BaseView
 * @param <E> BaseModel
 */
public abstract class BasePresenter<E, T> implements LifecycleProvider<ActivityLifecycleTypes> {
    /**
     * The first type parameter, E, types the model and T types the view, while setVM takes the
     * view before the model.
     */
    public T mView;
    public E mModel;
    public Context context;
    public RxManage mRxManage = new RxManage();
    protected IApiConfig mApiConfig;
    private final BehaviorSubject<ActivityLifecycleTypes> lifecycleSubject = BehaviorSubject.create();


    /**
     * Must be called before presenter code uses mView, mModel or context; nothing else here sets
     * them.
     */
    public void setVM(Context context, T v, E m) {
        this.context = context;
        this.mView = v;
        this.mModel = m;
    }

    public IApiConfig getApiConfig() {
        return mApiConfig;
    }

    public void setApiConfig(IApiConfig mApiConfig) {
        this.mApiConfig = mApiConfig;
    }

    @NonNull
    @CheckResult
    @Override
    public final Observable<ActivityLifecycleTypes> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityLifecycleTypes event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Uses the activity mapping even when a fragment drives this presenter, because the
        // presenter only receives activity event types.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    //<editor-fold desc="生命周期">
    public void onCreate(Bundle savedInstanceState) {
        if (lifecycleSubject != null)
            lifecycleSubject.onNext(ActivityLifecycleTypes.CREATE);

    }

    public void onStart() {
        if (lifecycleSubject != null)
            lifecycleSubject.onNext(ActivityLifecycleTypes.START);
    }

    public void onResume() {
        if (lifecycleSubject != null)
            lifecycleSubject.onNext(ActivityLifecycleTypes.RESUME);
    }

    public void onPause() {
        if (lifecycleSubject != null)
            lifecycleSubject.onNext(ActivityLifecycleTypes.PAUSE);
    }

    public void onStop() {
        if (lifecycleSubject != null)
            lifecycleSubject.onNext(ActivityLifecycleTypes.STOP);
    }

    public void onDestroy() {
        if (lifecycleSubject != null)
            lifecycleSubject.onNext(ActivityLifecycleTypes.DESTROY);
        if (mRxManage != null)
            mRxManage.clear();
    }

    /**
     * Empty; a restart emits no event.
     */
    public void onRestart() {

    }

    //</editor-fold>

}
