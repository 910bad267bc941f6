/*
 * Ties the footprint screen's MVP types together. Because Model extends FootprintService, a module
 * implements every endpoint method directly.
 */
package com.normero.wopin.module.mine.footprint;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface FootprintContract {
    abstract class BaseFootprintPresenter extends BasePresenter<Model, FootprintView> {
    }

    interface Model extends BaseModelCreate, FootprintService {
    }

    interface FootprintView extends BaseView {
    }
}
