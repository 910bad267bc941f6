/*
 * Cancellation form as a fragment: it reads the order from its arguments, shows its number, time
 * and status, lists its products with CancelOrderVH, and sends the typed reason to the presenter.
 */
package com.normero.wopin.module.order.cancel;

import android.databinding.ViewDataBinding;

import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RefundBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.OrderBean;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.Collections;

@ActivityFragmentInject(contentViewId = R.layout.cancel_order_fragment)
public final class CancelOrderFragment extends BaseFragment<CancelOrderPresenter, CancelOrderModule> implements CancelOrderContract.CancelOrderView {

    private RefundBinding binding;

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }


    @Override
    protected void initView(ViewDataBinding mainViewBinding) {
        binding = (RefundBinding) mainViewBinding;
        binding.topBarBinding.actionbarBack.setOnClickListener(v -> pop());
        binding.topBarBinding.actionbarTitle.setText("取消订单");
        // The arguments must hold the order under OrderBean's simple class name; a missing order
        // leaves the header texts blank.
        OrderBean orderBean = (OrderBean) getArguments().getSerializable(OrderBean.class.getSimpleName());
        binding.orderSnText.setText(orderBean == null ? "" : "订单编号：" + orderBean.sn);
        // nullToEmpty keeps a missing create_time from printing as the text null.
        binding.orderTimeText.setText(orderBean == null ? "" : "下单时间：" + Strings.nullToEmpty(orderBean.create_time));
        binding.statusText.setText(orderBean == null ? "" : orderBean.order_status_text);

        // Items are supplied directly instead of fetched: each product is wrapped in a
        // CancelOrderItemBean, and a null order or product list gives an empty list.
        // Lists.transform returns a lazy view, so the wrapping runs each time an item is read.
        binding.recycler.setItemView(CancelOrderVH.class).setFooterView(null).setPresenter(mPresenter).
                replaceData(Lists.transform(orderBean != null && orderBean.productList != null ? orderBean.productList : Collections.emptyList(), data -> {
                    CancelOrderItemBean itemBean = new CancelOrderItemBean();
                    itemBean.productListBean = data;
                    return itemBean;
                }));
        // Taps are ignored while ProcessUtil reports processing; the reason is sent as typed, so
        // an empty field sends an empty string.
        binding.commitButton.setOnClickListener(union -> {
            if (ProcessUtil.isProcessing()) {
                return;
            }
            mPresenter.submitCancel(orderBean, binding.reasonEditText.getText().toString());

        });
    }

}
