/*
 * App-level activity base that passes presenter T and model E through to the library base, with an
 * empty default onCreateActivity so subclasses override it only when needed.
 */
package com.normero.wopin.base;

import android.os.Bundle;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

/**
 * The app's activity base: the library's BaseActivity with an optional onCreateActivity.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModelCreate> extends com.normero.mvp.lib.base.BaseActivity<T, E> {

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
    }

    /** Finishes at once, without offering the back press to the fragments. */
    public void forceFinish() {
        finish();
    }
}
