/*
 * MVP roles for the settings screen. Unlike the referral contract, the view adds pop(), which
 * SettingPresenter calls to close the screen after a successful logout.
 */
package com.normero.wopin.module.mine.setting;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface SettingContract {

    interface SettingView extends BaseView{
        void pop();
    }

    interface Model extends BaseModelCreate, SettingApi {
    }

    abstract class AbstractSettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.SettingView> {
    }
}
