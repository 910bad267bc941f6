/*
 * Ties the apply screen's model, view and presenter together. The model interface inherits every
 * AftersalesApplyApi call, so AftersalesApplyModule must implement all three.
 */
package com.normero.wopin.module.order.aftersales.apply;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface AftersalesApplyContract {
    interface Model extends BaseModelCreate, AftersalesApplyApi {}
    interface AftersalesApplyView extends BaseView {}
    abstract class AftersalesApplyBasePresenter extends BasePresenter<Model, AftersalesApplyView> {}
}
