/*
 * Gives a swipe-back fragment the same presenter, model and Rx lifecycle plumbing as the activity
 * base, with fragment events running from ATTACH to DETACH. The view is built in two layers: a
 * shared base layout holds a hidden progress area and a content container. The subclass layout
 * named by its ActivityFragmentInject annotation goes into that container. The presenter and model
 * are assigned in onCreate, but the presenter's own onCreate waits until onViewCreated. The
 * content view is kept across view recreation and taken off its parent in onDestroyView so it can
 * be added again.
 */
package com.normero.mvp.lib.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.normero.mvp.lib.R;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.rx.lifecycle.bind.FragmentLifecycleTypes;
import com.normero.mvp.lib.base.rx.lifecycle.bind.RxLifecycleAndroid;
import com.normero.mvp.lib.base.rx.lifecycle.core.LifecycleProvider;
import com.normero.mvp.lib.base.rx.lifecycle.core.LifecycleTransformer;
import com.normero.mvp.lib.base.rx.lifecycle.core.RxLifecycle;
import com.normero.mvp.lib.databinding.BaseLayoutBinding;
import com.normero.mvp.lib.utils.TUtil;
import com.normero.mvp.lib.utils.ViewUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * 1. 通知Activity更新界面
 * 2. View插入到父窗口中（在onCreatView方法中返回）
 * 3. 拿到的窗口焦点并获取Presenter执行在Activity的生命周期中获取到的状态。BasePresenter作为Activity的monentor执行相应的生命周期。
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModelCreate> extends SwipeBackFragment implements BaseView, LifecycleProvider<FragmentLifecycleTypes> {
    protected int mContentViewId;
    protected Context mContext;
    protected T mPresenter;
    protected E mModel;
    /**
     * Inflated once and reused each time the fragment's view is recreated. It must have no parent
     * when onCreateView adds it.
     */
    protected View fragmentRootView;
    /**
     * Binding of the base layout. showWaitProgress and hideWaitProgress do nothing while it is
     * null, which is before the first onCreateView.
     */
    private BaseLayoutBinding mViewBinding;
    private View mRootView;

    private final BehaviorSubject<FragmentLifecycleTypes> lifecycleSubject = BehaviorSubject.create();

    //<editor-fold desc="RX">
    @NonNull
    @CheckResult
    @Override
    public final Observable<FragmentLifecycleTypes> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentLifecycleTypes event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    //</editor-fold>
    //<editor-fold desc="FRAGMENT">
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (lifecycleSubject != null) lifecycleSubject.onNext(FragmentLifecycleTypes.ATTACH);
        // Kept for showMsg, which makes its toast with this context.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lifecycleSubject != null) lifecycleSubject.onNext(FragmentLifecycleTypes.CREATE);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // Runs before any view exists, so initPresenter must not touch views.
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.base_layout, container, false);
        mViewBinding = DataBindingUtil.bind(mRootView);
        // A positive layout id replaces the default children of the progress area. The default
        // value 0 keeps them.
        if (getDefaultWaitProgress() > 0) {
            mViewBinding.mProgressLayout.removeAllViews();
            mViewBinding.mProgressLayout.addView(inflater.inflate(getDefaultWaitProgress(), null, false));
        }
        // The progress area starts hidden, whichever content it holds.
        mViewBinding.mProgressLayout.setVisibility(View.GONE);
        // When the view is recreated, for example on return from the back stack, the old content
        // view is reused and the layout is not inflated again.
        if (fragmentRootView == null) {
            mContentViewId = getContentViewID();
            fragmentRootView = inflater.inflate(mContentViewId, null, false);
        }
        mViewBinding.mBaseLayout.addView(fragmentRootView);
        // Each call hands initView a fresh binding to the content view, along with any saved
        // state.
        initView(DataBindingUtil.bind(fragmentRootView), savedInstanceState);
        // Returns the base layout, not the content view, wrapped for swipe-back by the library.
        return attachToSwipeBack(mRootView);
    }

    protected int getContentViewID() {
        // A subclass without the annotation fails here with a RuntimeException during
        // onCreateView.
        if (!this.getClass().isAnnotationPresent(ActivityFragmentInject.class)) {
            throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
        }
        ActivityFragmentInject injectFragmentRes = this.getClass().getAnnotation(ActivityFragmentInject.class);
        return injectFragmentRes.contentViewId();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (lifecycleSubject != null) lifecycleSubject.onNext(FragmentLifecycleTypes.CREATE_VIEW);
        // The presenter's onCreate runs after the view exists, and again each time the view is
        // recreated.
        if (mPresenter != null) mPresenter.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleSubject != null) lifecycleSubject.onNext(FragmentLifecycleTypes.START);
        if (mPresenter != null) mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleSubject != null) lifecycleSubject.onNext(FragmentLifecycleTypes.RESUME);
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleSubject != null) lifecycleSubject.onNext(FragmentLifecycleTypes.PAUSE);
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleSubject != null) lifecycleSubject.onNext(FragmentLifecycleTypes.STOP);
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    public void onDestroyView() {
        // Drawables are unbound from the base layout before super.onDestroyView.
        ViewUtil.unbindDrawables(mRootView);
        super.onDestroyView();
        if (lifecycleSubject != null) lifecycleSubject.onNext(FragmentLifecycleTypes.DESTROY_VIEW);
        if (mPresenter != null) mPresenter.onDestroy();
        // Taking the kept content view out of the base container lets the next onCreateView add it
        // again. Android throws IllegalStateException when a view that still has a parent is
        // added.
        ViewGroup vg = (ViewGroup) fragmentRootView.getParent();
        if (vg != null) {
            vg.removeView(fragmentRootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleSubject != null) lifecycleSubject.onNext(FragmentLifecycleTypes.DESTROY);
        if (mPresenter != null) mPresenter.onDestroy();
    }

    @Override
    public void onDetach() {
        // DETACH is emitted before super.onDetach, while the fragment is still attached.
        if (lifecycleSubject != null) lifecycleSubject.onNext(FragmentLifecycleTypes.DETACH);
        super.onDetach();
    }

    @Override
    public void showWaitProgress() {
        if (mViewBinding != null) {
            if (mViewBinding.mProgressLayout != null) {
                mViewBinding.mProgressLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideWaitProgress() {
        if (mViewBinding != null) {
            if (mViewBinding.mProgressLayout != null) {
                mViewBinding.mProgressLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void pop() {
        // While the host activity exists and is not finishing, back goes through its
        // onBackPressed. Otherwise the library's own pop runs.
        if (_mActivity != null && !_mActivity.isFinishing()) _mActivity.onBackPressed();
        else super.pop();
    }

    @Override
    public @LayoutRes int getDefaultWaitProgress() {
        return 0;
    }
    //</editor-fold>
    /**
     * 初始化 mPresenter和mModel
     */
    protected abstract void initPresenter();

    /**
     * init view
     */
    protected abstract void initView(ViewDataBinding binding);

    /**
     * init view
     */
    protected void initView(ViewDataBinding binding, Bundle saveInstanceState) {
        // By default this forwards without the saved state. Override this overload when the state
        // is needed.
        initView(binding);
    }
}
