/*
 * Binds the about screens' MVP roles: the presenter is typed to Model and AboutView, and Model is
 * also the Retrofit API interface.
 */
package com.normero.wopin.module.mine.about;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface AboutContract {

    abstract static class AboutPresenter extends BasePresenter<Model, AboutView>
    {

    }

    interface AboutView extends BaseView
    {
    }

    interface Model extends BaseModelCreate,AboutApiService
    {

    }
}
