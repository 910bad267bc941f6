/*
 * Ties the profile-edit MVP pieces together: the model exposes the MineEditService calls, the view
 * adds nothing to BaseView, and the presenter base fixes both types.
 */
package com.normero.wopin.module.mine.edit;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface MineEditContract {
    interface Model extends BaseModelCreate, MineEditService {

    }

    interface MineEditView extends BaseView {
    }


    public abstract class MineEditBasePresenter extends BasePresenter<Model, MineEditView> {

    }
}
