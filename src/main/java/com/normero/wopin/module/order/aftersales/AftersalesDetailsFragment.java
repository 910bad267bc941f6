/*
 * Shows one after-sales record. newInstance stores the order number in the fragment arguments, and
 * initView reads it back, sets up the top bar and asks the presenter for the record.
 * fillRefundData then copies the returned fields into the bound views. The presenter passes null
 * when the request fails or the response has no data, and the views then keep what the layout
 * shows.
 */
package com.normero.wopin.module.order.aftersales;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RefundDetailBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.order.bean.BackOrderDatail;
import com.normero.wopin.module.utils.AppUtils;

/**
 * 售后详情
 */
@ActivityFragmentInject(contentViewId = R.layout.order_back_details_layout)
public class AftersalesDetailsFragment extends BaseFragment<AftersalesPresenter, AftersalesModule> implements AftersalesContract.AftersalesView {
    private RefundDetailBinding binding;
    private String orderSn;

    /**
     * The argument key must match the one read in initView, and a null sn is stored as is.
     */
    public static AftersalesDetailsFragment newInstance(String sn) {
        AftersalesDetailsFragment fragment = new AftersalesDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderSn", sn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.binding = (RefundDetailBinding) binding;
        // Reads the order number that newInstance stored, so both places must keep using the same
        // key.
        orderSn = getArguments().getString("orderSn");

        this.binding.topBar.actionbarTitle.setText("售后详情");
        this.binding.topBar.actionbarBack.setVisibility(View.VISIBLE);
        this.binding.topBar.actionbarBack.setOnClickListener((v) -> pop());

        // The callback runs only after the request finishes, so fillRefundData has to cope with a
        // null bean.
        mPresenter.requestBackOrderDetail(orderSn, bean -> fillRefundData(bean));
    }

    private void fillRefundData(BackOrderDatail.DataBean bean) {
        // Null arrives on a network error or an empty response, and every view is then left
        // untouched.
        if (bean == null || bean.getRefund() == null) {
            return;
        }
        binding.snTv.setText(bean.getRefund().sn);
        // Only these two refuse_type values set the type text. Any other value leaves the view as
        // it was.
        if ("return_goods".equals(bean.getRefund().refuse_type)) {
            binding.refuseTypeTv.setText("退货");
        } else if ("return_money".equals(bean.getRefund().refuse_type)) {
            binding.refuseTypeTv.setText("退款");
        }
        // String.valueOf prints the raw value with no currency or decimal formatting.
        binding.refundPriceTv.setText(String.valueOf(bean.getRefund().refund_price));
        binding.timeTv.setText(AppUtils.formatTimestamp(bean.getRefund().create_time, "yyyy-MM-dd HH:mm:ss"));
        binding.statusTv.setText(bean.getRefund().refund_status_text);
        // The refund route is fixed text and is not read from the record.
        binding.backWayTv.setText("原路退回");
        binding.reasonTv.setText(bean.getRefund().refund_reason);
        binding.refuseReasonTv.setText(bean.getRefund().seller_remark);
    }
}
