/*
 * Shows the carrier, the waybill number and the tracking timeline for one order. newInstance
 * stores the order in the arguments. initView reads it back, sets up the list with OrderDeliveryVH
 * rows, and asks the presenter to load by the order's sn. The presenter then calls showDelivery
 * with the response data, or with null on failure.
 */
package com.normero.wopin.module.order.delivery;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderDeliveryBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.OrderBean;
import com.google.common.base.Strings;

@ActivityFragmentInject(
        contentViewId = R.layout.order_delivery_fragment
)
public final class OrderDeliveryFragment extends BaseFragment<OrderDeliveryPresenter, OrderDeliveryModule> implements OrderDeliveryContract.OrderDeliveryView {
    private OrderDeliveryBinding binding;

    /**
     * The key is the OrderBean simple class name, the same key initView reads back.
     */
    public static OrderDeliveryFragment newInstance(OrderBean order) {
        OrderDeliveryFragment fragment = new OrderDeliveryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(OrderBean.class.getSimpleName(), order);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showDelivery(OrderDeliveryBean delivery) {
        // The carrier line is written only for a non-empty name; otherwise the layout's existing
        // text is left as it is.
        if(delivery != null && delivery.delivery != null && !TextUtils.isEmpty(delivery.delivery.name)){
            binding.carrierText.setText("承运公司：" + Strings.nullToEmpty(delivery.delivery.name));
        }
        // A null response blanks the waybill text. A missing ship_no still shows the label, with
        // an empty number.
        binding.shipNoText.setText(delivery == null ? "" : "运单编号：" + Strings.nullToEmpty(delivery.ship_no));
        // A null response, a null list and an empty list all show the empty view and clear the
        // rows.
        if (delivery == null || delivery.express == null || delivery.express.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.expressList.replaceData(null);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.expressList.replaceData(delivery.express);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        this.binding = (OrderDeliveryBinding) binding;
        this.binding.actionbar.actionbarBack.setOnClickListener(__ -> pop());
        this.binding.actionbar.actionbarTitle.setText("物流详情");
        // The list is not paged here: the footer is removed and nested scrolling is turned off.
        this.binding.expressList.setItemView(OrderDeliveryVH.class)
                .setPresenter(mPresenter)
                .setFooterView(null)
                .setNestedScrollingEnabled(false);

        OrderBean order = (OrderBean) getArguments().getSerializable(OrderBean.class.getSimpleName());
        // Without an order argument nothing is requested, and the screen stays as laid out.
        if (order != null) {
            mPresenter.loadDelivery(order.sn);
        }
    }
}
