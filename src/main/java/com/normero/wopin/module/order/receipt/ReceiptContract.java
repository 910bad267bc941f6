/*
 * Binds the receipt screen's types together: the model must implement every ReceiptApi call, and
 * the presenter is typed on that model and ReceiptView.
 */
package com.normero.wopin.module.order.receipt;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface ReceiptContract {

    interface Model extends BaseModelCreate, ReceiptApi {

    }

    interface ReceiptView extends BaseView {
    }

    abstract class AbstractReceiptPresenter extends BasePresenter<Model, ReceiptView> {

    }

}
