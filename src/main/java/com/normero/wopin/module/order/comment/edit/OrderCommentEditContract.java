/*
 * Ties the screen's pieces together: the view adds pop(), the model is also the Retrofit API, and
 * the presenter is typed over both.
 */
package com.normero.wopin.module.order.comment.edit;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface OrderCommentEditContract {

    interface View2 extends BaseView {
        void pop();
    }

    interface Model extends BaseModelCreate,OrderCommentApi {

    }

    abstract class Presenter extends BasePresenter<Model, View2> {
    }
}
