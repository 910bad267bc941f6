/*
 * Binds the distributor edit screen's MVP pieces: a Model combining BaseModelCreate with the
 * Retrofit API, a plain view, and the presenter base typed to both.
 */
package com.normero.wopin.module.distributor.edit;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface DistributorEditContract {

    interface Model extends BaseModelCreate, DistributorEditApi {
    }

    interface EditView extends BaseView {
    }

    abstract class EditPresenter extends BasePresenter<Model, EditView> {
    }

}
