/*
 * Ties the points MVP roles together: the model exposes every IntegralApi call, and the base
 * presenter is typed on that model and a plain BaseView.
 */
package com.normero.wopin.module.mine.integral;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface IntegralContract {
    interface Model extends BaseModelCreate,IntegralApi {}
    interface IntegralView extends BaseView{}

    abstract class IntegralBasePresenter extends BasePresenter<Model,IntegralView>{

    }
}
