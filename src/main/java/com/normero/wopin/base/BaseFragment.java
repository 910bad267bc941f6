package com.normero.wopin.base;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

/**
 * The app's fragment base: the library's BaseFragment.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModelCreate> extends com.normero.mvp.lib.base.BaseFragment<T, E> {
}
