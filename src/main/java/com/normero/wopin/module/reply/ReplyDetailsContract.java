/*
 * Sets out the MVP contract for the reply details screen: a model that joins model creation with
 * ReplyApiService, a view with no extra methods, and an abstract presenter typed to both.
 */
package com.normero.wopin.module.reply;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface ReplyDetailsContract {

    interface Model extends BaseModelCreate,ReplyApiService {

    }

    interface ReplyDetailsView extends BaseView {

    }

    abstract class ReplyDetailsPresenter extends BasePresenter<Model, ReplyDetailsContract.ReplyDetailsView> {

    }

}
