/*
 * Ties the detail screen's model, view and presenter types together, so the model also exposes
 * every AftersalesApi request and the presenter is typed to both.
 */
package com.normero.wopin.module.order.aftersales;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface AftersalesContract {
    interface Model extends BaseModelCreate, AftersalesApi {}
    interface AftersalesView extends BaseView {}
    abstract class AftersalesBasePresenter extends BasePresenter<Model, AftersalesView> {}
}
