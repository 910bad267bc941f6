/*
 * Base for the binders CoreAdapter uses for head, item and footer rows. A subclass maps a bean to
 * a layout id and fills that layout's binding. One instance serves every row of its section.
 * CoreAdapter builds it through the public Context constructor and then attaches itself, so
 * getParam and getPresenter read the adapter's shared values.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.MainThread;

import com.normero.mvp.lib.base.BasePresenter;

import java.io.Serializable;

public abstract class BaseViewHolder<T extends IListBean> implements Serializable {
    protected Context mContext;

    private CoreAdapter mCoreAdapter;
    private Serializable mParamObject;
    private BasePresenter mBasePresenter;

    private BaseViewHolder() {

    }
    @MainThread
    public BaseViewHolder(Context context) {
        this.mContext = context;
    }

    protected final CoreAdapter getCoreAdapter(){
        return mCoreAdapter;
    }

    /**
     * Calling this before the adapter is attached, e.g. from the constructor, throws
     * NullPointerException.
     */
    protected final Serializable getParam(){
        return mCoreAdapter.mParamObject;
    }

    protected final BasePresenter getPresenter(){
        return mCoreAdapter.mBasePresenter;
    }

    BaseViewHolder setCoreAdapter(CoreAdapter coreAdapter){
        mCoreAdapter = coreAdapter;
        return this;
    }
    @LayoutRes
    public abstract int getViewType(T pojo);

    public abstract void onBindViewHolder(ViewDataBinding viewDataBinding, int position, T dataBean);



}
