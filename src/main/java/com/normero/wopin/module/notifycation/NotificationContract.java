/*
 * Groups the MVP types of the notification screens: a model combining BaseModelCreate with
 * NotificationApi, a view that can start fragments, and a presenter base binding the two.
 */
package com.normero.wopin.module.notifycation;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import me.yokeyword.fragmentation.ISupportFragment;

public interface NotificationContract {

    interface Model extends BaseModelCreate, NotificationApi {
    }

    interface NotificationView extends BaseView {
        void start(ISupportFragment fragment);
    }

    abstract class NotificationBasePresenter extends BasePresenter<Model, NotificationView> {
    }
}
