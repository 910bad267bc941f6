/*
 * Ties the material MVP types together: the model also exposes every MaterialApi endpoint, and the
 * presenter base is typed to that model and view.
 */
package com.normero.wopin.module.mine.material;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface MaterialContract {

    interface Model extends BaseModelCreate,MaterialApi {

    }

    interface MaterialView extends BaseView {

    }

    abstract class MaterialBasePresenter extends BasePresenter<Model, MaterialView> {

    }
}
