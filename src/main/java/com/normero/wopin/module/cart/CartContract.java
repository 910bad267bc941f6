/*
 * Groups the cart screen's contract. The presenter base ties the Model to the view, the view shows
 * loading, items and totals, and the Model combines model creation with the cart API.
 */
package com.normero.wopin.module.cart;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.CartTotal;

import java.util.ArrayList;

public interface CartContract //cart参数，数据交互
{
    abstract class CartPresenterBase extends BasePresenter<Model, CartViewModel>
    {

    }
    //购物车视图接口
    interface CartViewModel extends BaseView
    {
        void showCartLoading();
        void hideCartLoading();
        void showCartItems(ArrayList<CartBean> list);
        void showCartTotal(CartTotal total);
    }

    //model参数
    interface Model extends BaseModelCreate,CartApi
    {

    }
}
