/*
 * Model joins BaseModelCreate with the ImApi endpoints that ImModule implements;
 * ObservingPresenter is a BasePresenter that also implements java.util.Observer, so presenters can
 * register with event observables.
 */
package com.normero.wopin.module.im;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import java.util.Observer;

public interface ImContract {

    interface Model extends BaseModelCreate, ImApi {
    }

    interface ProgressView extends BaseView {

    }

    interface ChatView extends com.normero.lib.im.view.BaseChatView, ProgressView {

    }

    interface ImListView extends ProgressView {

    }

    abstract class ObservingPresenter extends BasePresenter<Model, ProgressView> implements Observer {

    }
}
