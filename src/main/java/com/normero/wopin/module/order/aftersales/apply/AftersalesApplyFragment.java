/*
 * Lists an order's goods for an after-sales application and lets the user open either the refund
 * form or the return-goods form. initView registers with the event bus, configures the list and
 * calls loadOrderDetail. On success, loadOrderDetail fills the list header and rows and sets up
 * both buttons from the order status. A PostReturnedOrderEvent triggers the same reload, and
 * onDestroy unregisters from the bus.
 */
package com.normero.wopin.module.order.aftersales.apply;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RefundListBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.event.PostReturnedOrderEvent;
import com.normero.wopin.module.order.aftersales.apply.edit.CancelGoodsFragment;
import com.normero.wopin.module.order.aftersales.apply.edit.CancelMoneyFragment;
import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;

/**
 * 售后/申请售后/发起退单
 */
@ActivityFragmentInject(contentViewId = R.layout.order_aftersales_apply_fragment)
public class AftersalesApplyFragment extends BaseFragment<AftersalesApplyPresenter, AftersalesApplyModule> implements AftersalesApplyContract.AftersalesApplyView {
    private RefundListBinding binding;
    private String orderSn;

    /**
     * Stores the order number under the key that initView reads back with getString.
     */
    public static AftersalesApplyFragment newInstance(String orderSn) {
        AftersalesApplyFragment fragment = new AftersalesApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderSn", orderSn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {
        // Registration must stay paired with the unregister call in onDestroy so that
        // onPostReturnedOrder stops receiving events.
        EventBus.getInstance().register(this);
        this.binding = (RefundListBinding) binding;
        this.binding.topBar.actionbarBack.setVisibility(View.VISIBLE);
        this.binding.topBar.actionbarBack.setOnClickListener((v) -> pop());
        this.binding.topBar.actionbarTitle.setText("申请售后");
        // Defaults to an empty string, which makes loadOrderDetail return without sending a
        // request.
        orderSn = getArguments().getString("orderSn", "");

        // Header rows use AftersalesApplyHeadVH and product rows use AftersalesApplyVH. These
        // match the head and item beans built in loadOrderDetail.
        this.binding.recyclerView
                .setItemView(AftersalesApplyVH.class)
                .setHeadView(AftersalesApplyHeadVH.class)
                .setFooterView(null)
                .setPresenter(mPresenter);

        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // Skips the request when there is no presenter or order number. The callback then never
        // runs and the screen stays as it was.
        if (mPresenter == null || TextUtils.isEmpty(orderSn)) {
            return;
        }

        mPresenter.loadOrderDetail(orderSn, orderBean -> {
            // A null order, from a failed request or empty data, leaves the list and buttons
            // unchanged, including click handlers set by an earlier load.
            if (orderBean != null) {
                AftersalesApplyHeadBean headBean = new AftersalesApplyHeadBean();
                headBean.orderBean = orderBean;

                // Lists.transform returns a lazy view that wraps each product in a new
                // AftersalesApplyItemBean when that position is read.
                binding.recyclerView.updateHeadData(headBean)
                        .replaceData(Lists.transform(orderBean.productList, productListBean -> {
                            AftersalesApplyItemBean itemBean = new AftersalesApplyItemBean();
                            itemBean.productListBean = productListBean;
                            return itemBean;
                        }));

                // AFTE_SERVICE disables both buttons, and PAID_OFF hides only the return button.
                // Any other status leaves the return button visible and both buttons enabled.
                binding.refundBtn.setEnabled(!"AFTE_SERVICE".equals(orderBean.order_status));
                binding.refundBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this load's orderBean, so the form opens with the
                        // most recently loaded order.
                        start(CancelMoneyFragment.newInstance(orderBean));
                    }
                });
                binding.returnedBtn.setVisibility("PAID_OFF".equals(orderBean.order_status) ? View.GONE : View.VISIBLE);
                binding.returnedBtn.setEnabled(!"AFTE_SERVICE".equals(orderBean.order_status));
                binding.returnedBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(CancelGoodsFragment.newInstance(orderBean));
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so that no reload event reaches a fragment
        // being destroyed.
        EventBus.getInstance().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @Subscribe
    public void onPostReturnedOrder(PostReturnedOrderEvent event) {
        loadOrderDetail();
    }
}
