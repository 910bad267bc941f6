/*
 * MVP contract for order confirmation. The view is given a delivery address, a price breakdown and
 * the usable coupons, and the model is the ConfirmOrderService interface.
 */
package com.normero.wopin.module.order.confirm;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;
import com.normero.wopin.module.bean.AddressBean;
import com.normero.wopin.module.bean.PriceBean;
import com.normero.wopin.module.mine.coupon.CouponItemBean;

import java.util.ArrayList;

public interface ConfirmOrderContract
{
    abstract class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.Model, ConfirmOrderContract.ConfirmOrderView>
    {
    }

    interface ConfirmOrderView extends BaseView
    {
        /**
         * A null address means no address is available for the order.
         */
        void showAddress(AddressBean address);

        void showPrice(PriceBean price);

        /**
         * Takes the coupon list that the coupon picker later marks as checked or unchecked.
         */
        void showCoupons(ArrayList<CouponItemBean> coupons);
    }

    interface Model extends BaseModelCreate, ConfirmOrderService
    {
    }
}
