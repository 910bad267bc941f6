/*
 * Ties the study screens to the MVP base types; the model interface also inherits every
 * StudyTabApi call, so any model implementation must provide each endpoint.
 */
package com.normero.wopin.module.study;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface StudyTabContract {
    interface Model extends BaseModelCreate,StudyTabApi{

    }
    interface StudyTabView extends BaseView{

    }

    abstract class StudyTabBasePresenter extends BasePresenter<Model,StudyTabView>{

    }
}
