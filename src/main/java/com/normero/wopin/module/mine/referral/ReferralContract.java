/*
 * Groups the MVP roles for the referral screen: the model exposes ReferralApi's calls, and the
 * empty view and presenter types only tie the generic base classes together.
 */
package com.normero.wopin.module.mine.referral;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface ReferralContract {

    interface Model extends BaseModelCreate, ReferralApi {
    }

    interface ReferralView extends BaseView {
    }

    abstract class AbstractReferralPresenter extends BasePresenter<ReferralContract.Model, ReferralContract.ReferralView> {
    }
}
