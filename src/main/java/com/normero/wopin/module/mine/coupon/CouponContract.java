/*
 * Ties the coupon MVP pieces together: the model exposes every CouponApi call, the view adds pop()
 * to close the screen, and the presenter base fixes both types.
 */
package com.normero.wopin.module.mine.coupon;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface CouponContract {
    interface Model extends BaseModelCreate, CouponApi {

    }

    interface CouponView extends BaseView {
        void pop();
    }

    public abstract class CouponBasePresenter extends BasePresenter<Model, CouponView> {

    }
}
