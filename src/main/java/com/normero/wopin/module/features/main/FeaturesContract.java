/*
 * Ties the feature screen together: the view needs only showMsg, the model is also the FeaturesApi
 * surface, and the abstract presenter binds both types.
 */
package com.normero.wopin.module.features.main;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface FeaturesContract {

    interface FeaturesView extends BaseView {
        @Override
        void showMsg(String msg);
    }

    interface Model extends BaseModelCreate, FeaturesApi {
    }

    abstract class BaseFeaturesPresenter extends BasePresenter<Model, FeaturesView> {
    }
}
