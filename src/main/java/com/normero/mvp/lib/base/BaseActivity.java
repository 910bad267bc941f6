/*
 * Hosts a presenter and model inside an Activity and reports each lifecycle callback in two ways:
 * as an event on a BehaviorSubject that Rx streams can bind to, and as a direct call on the
 * presenter. onCreate is final and fixes the setup order: presenter and model are assigned,
 * initPresenter runs, the layout is set through data binding, then initView, onCreateActivity and
 * last the presenter's own onCreate.
 */
package com.normero.mvp.lib.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;
import com.normero.mvp.lib.base.rx.lifecycle.bind.RxLifecycleAndroid;
import com.normero.mvp.lib.base.rx.lifecycle.core.LifecycleProvider;
import com.normero.mvp.lib.base.rx.lifecycle.core.LifecycleTransformer;
import com.normero.mvp.lib.base.rx.lifecycle.core.RxLifecycle;
import com.normero.mvp.lib.utils.TUtil;
import com.normero.mvp.lib.utils.ViewUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 1. 通知Activity更新界面
 * 2. View插入到父窗口中（在onCreat方法中设置了setContentView）
 * 3. 拿到的窗口焦点并获取Presenter执行在Activity的生命周期中获取到的状态。BasePresenter作为Activity的monentor执行相应的生命周期。
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModelCreate> extends AbsBaseActivity implements BaseView, LifecycleProvider<ActivityLifecycleTypes> {
    protected T mPresenter;
    protected E mModel;
    protected Context mContext;
    /**
     * Holds the latest lifecycle event. A BehaviorSubject replays it to each new subscriber, so a
     * stream bound after onResume still sees RESUME as the current state.
     */
    private final BehaviorSubject<ActivityLifecycleTypes> lifecycleSubject = BehaviorSubject.create();
    private View mRootLayout;

    //<editor-fold desc="RX">
    @NonNull @CheckResult
    @Override
    public final Observable<ActivityLifecycleTypes> lifecycle() {
        // hide() returns a plain Observable, so callers can read events but cannot push their own
        // into the subject.
        return lifecycleSubject.hide();
    }

    @NonNull @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityLifecycleTypes event) {
        // Ties a stream to one named event of this activity's subject, for example PAUSE to end
        // the work when the activity pauses.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Lets the library choose the end event from the current one, using this activity's own
        // event subject.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    //</editor-fold>
    //<editor-fold desc="Activity">
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lifecycleSubject != null) lifecycleSubject.onNext(ActivityLifecycleTypes.CREATE);
        mContext = this;
        // Index 0 fills the presenter field and index 1 the model field, in the order of the type
        // parameters T and E. Both are set before initPresenter runs, so that hook can wire them
        // together.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        initPresenter();
        // The content view is set only after initPresenter, so that hook must not touch views.
        // initView receives the binding for this layout.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, mContentViewId);
        mRootLayout = binding.getRoot();
        initView(binding);
        onCreateActivity(savedInstanceState);
        // The presenter's onCreate runs last, after the views and onCreateActivity are done.
        if (mPresenter != null) mPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (lifecycleSubject != null) lifecycleSubject.onNext(ActivityLifecycleTypes.START);
        if (mPresenter != null) mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lifecycleSubject != null) lifecycleSubject.onNext(ActivityLifecycleTypes.RESUME);
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (lifecycleSubject != null) lifecycleSubject.onNext(ActivityLifecycleTypes.PAUSE);
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (lifecycleSubject != null) lifecycleSubject.onNext(ActivityLifecycleTypes.STOP);
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        // Drawables are unbound from the root view before super.onDestroy. DESTROY is emitted and
        // the presenter is torn down after that.
        ViewUtil.unbindDrawables(mRootLayout);
        super.onDestroy();
        if (lifecycleSubject != null) lifecycleSubject.onNext(ActivityLifecycleTypes.DESTROY);
        if (mPresenter != null) mPresenter.onDestroy();
    }

    @Override
    protected void onRestart() {
        // A restart emits no event on the subject; only the presenter is told.
        super.onRestart();
        if (mPresenter != null) mPresenter.onRestart();
    }

    //</editor-fold>

    @Override
    public void showWaitProgress() {

    }

    /**
     * Both wait-progress methods do nothing here; a subclass overrides them to show its own
     * indicator.
     */
    @Override
    public void hideWaitProgress() {

    }

    @Override
    public void showMsg(String msg) {
        // TextUtils.isEmpty is true for both null and an empty string, so neither produces a
        // toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getDefaultWaitProgress() {
        // Zero stands for no custom progress layout.
        return 0;
    }

    //<editor-fold desc="abstract">

    /**
     * 初始化 mPresenter和mModel
     * TUtil.getT 可以去获取类Class的Model和Presenter类型 去使用 在继承时请使用BaseActivity<XXX_Presenter, XXX_Model> {}
     */
    public abstract void initPresenter();

    /**
     * init view
     */
    public abstract void initView(ViewDataBinding binding);

    /**
     * 创建Acitvity使用
     *
     * @param saveBundle
     */
    public abstract void onCreateActivity(Bundle saveBundle);

    //</editor-fold>
}
