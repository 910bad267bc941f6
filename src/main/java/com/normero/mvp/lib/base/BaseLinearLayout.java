/*
 * Lets a custom LinearLayout carry its own presenter and model. Every constructor runs the same
 * setup. First the layout named by the class's ActivityFragmentInject annotation is inflated into
 * this view through data binding and passed to initView. Then the presenter and model are
 * assigned, initPresenter runs, and the presenter's onCreate is called with no saved state.
 */
package com.normero.mvp.lib.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.utils.TUtil;

public abstract class BaseLinearLayout<T extends BasePresenter, E extends BaseModelCreate> extends LinearLayout implements BaseView {
    protected int mContentViewId;
    protected T mPresenter;
    protected E mModel;
    protected View mRootView;

    public BaseLinearLayout(Context context) {
        super(context);
        init();
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(11)
    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs inside the constructor, so a subclass's own field initializers have not run yet when
     * initView and initPresenter are called.
     */
    private void init() {
        initView();
        initData();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initData() {
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        initPresenter();
        // A view has no saved-instance bundle here, so null is passed.
        if (mPresenter != null) mPresenter.onCreate(null);
    }

    private void initView() {
        if (mRootView == null) {
            if (!this.getClass().isAnnotationPresent(ActivityFragmentInject.class)) {
                throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
            }
            ActivityFragmentInject injectFragmentRes = this.getClass().getAnnotation(ActivityFragmentInject.class);
            mContentViewId = injectFragmentRes.contentViewId();
            // attachToRoot is true, so the inflated layout becomes a child of this view.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), mContentViewId, this, true);
            initView(binding);
        }
    }

    protected abstract void initPresenter();

    protected abstract void initView(ViewDataBinding binding);
}
