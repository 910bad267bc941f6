/*
 * Declares the tab screen's MVP contract: a model made of base creation plus the tab API calls, a
 * view that takes cart and message state, and the presenter base.
 */
package com.normero.wopin.module.tab;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;
import com.tencent.imsdk.TIMCallBack;

public interface TabContract {
    interface Model extends BaseModelCreate, TabApiService {

    }

    /**
     * The view is also the IM callback, so TabFragment receives the IM login result itself.
     */
    interface TabView extends BaseView, TIMCallBack {
        void setCartCount(int count);
        void setMineTabState(Boolean state,int count);
    }

    abstract class TabPresenter extends BasePresenter<Model, TabContract.TabView> {

    }
}
