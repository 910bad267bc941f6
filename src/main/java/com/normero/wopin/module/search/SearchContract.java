/*
 * Ties the search MVP pieces together: the model exposes every SearchApiService call, and the
 * presenter base is typed on that model and SearchView.
 */
package com.normero.wopin.module.search;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface SearchContract {
    interface Model extends BaseModelCreate, SearchApiService {}
    interface SearchView extends BaseView {}

    abstract class SearchBasePresenter extends BasePresenter<Model, SearchView> {}
}
