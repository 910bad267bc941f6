/*
 * Hands fragment navigation from tab fragments to the hosting activity, so the new fragment is
 * started by the activity rather than by this fragment; the host must be a SupportActivity.
 */
package com.normero.wopin.base;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseTabFragment<T extends BasePresenter, E extends BaseModelCreate> extends BaseFragment<T,E> {
    @Override
    public void start(ISupportFragment toFragment) {
        ((SupportActivity)_mActivity).start((ISupportFragment) toFragment);
    }
}
