/*
 * Binds the article details screen's types together: the view receives the article through
 * showDetails, the presenter is typed on that view and the model, and the model combines
 * BaseModelCreate with StudyDetailsApi.
 */
package com.normero.wopin.module.study.details;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface StudyDetailsContract {

    interface StudyDetailsView extends BaseView {
        void showDetails(StudyDetailsBean beans);
    }

    //Present
    abstract class StudyDetailsBasePresenter extends BasePresenter<Model, StudyDetailsContract.StudyDetailsView> {

    }

    //Model
    interface Model extends BaseModelCreate,
            StudyDetailsApi {
    }

}
