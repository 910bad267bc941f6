/*
 * Builds the form for a money-only refund on an order, with no goods list. It shows the order
 * number and prefills the amount with the order price to two decimals. It also fills a reason
 * spinner whose position 0 counts as no reason. On submit it checks that no ProcessUtil processing
 * is under way, validates remark, amount and reason, and sends a ReturnedOrder to the presenter.
 * On success it posts a PostReturnedOrderEvent and pops itself.
 */
package com.normero.wopin.module.order.aftersales.apply.edit;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.databinding.RefundApplyBinding;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.event.PostReturnedOrderEvent;
import com.normero.wopin.module.order.aftersales.ReturnedOrder;
import com.normero.wopin.module.order.aftersales.apply.AftersalesApplyContract;
import com.normero.wopin.module.order.aftersales.apply.AftersalesApplyModule;
import com.normero.wopin.module.order.aftersales.apply.AftersalesApplyPresenter;

@ActivityFragmentInject(
		contentViewId = R.layout.order_cancel_money_layout
)
public class CancelMoneyFragment extends BaseFragment<AftersalesApplyPresenter, AftersalesApplyModule> implements AftersalesApplyContract.AftersalesApplyView {

	private RefundApplyBinding binding;
	/**
	 * Index 0 is a prompt; the listener maps it to an empty reason so submitRefund refuses it.
	 */
	private static final String[] logisticsReasons = {"请选择退款原因","买错/不想要","未按照时间发货","快递一直没有收到","快递无记录","其它"};
	private static final String[] qualityReasons = {"请选择退款原因","商品质量有问题","收到商品与描述不符","不喜欢/不想要","发票问题","空包裹","其它"};
	private ArrayAdapter<String> reasonAdapter;
	private ArrayAdapter<String> spareAdapter;
	public static CancelMoneyFragment newInstance(OrderBean data) {
		CancelMoneyFragment fragment = new CancelMoneyFragment();
		Bundle args = new Bundle();
		args.putSerializable(OrderBean.class.getSimpleName(), data);
		fragment.setArguments(args);
		return fragment;
	}
	private OrderBean order;
	private String selectedReason = "";

	private final String payWechat = "WECHAT";
	private final String payAlipay = "ALIPAY";
	private final String payBank = "BANK";

	/**
	 * Returns with no message while ProcessUtil.isProcessing() is true, so nothing is validated or
	 * sent in that state.
	 */
	private void submitRefund(){
		if (ProcessUtil.isProcessing()) {
			return;
		}
		ReturnedOrder returnGoods = new ReturnedOrder();
		returnGoods.order_sn = order.sn;
		returnGoods.customer_remark = binding.remarkEdit.getText().toString();
		if(TextUtils.isEmpty(returnGoods.customer_remark)){
			showMsg("请输入详细的问题描述!");
			return;
		}
		double refundPrice;
		try {
			// An empty or non-numeric amount becomes 0 and fails the check that follows.
			refundPrice = Double.valueOf(binding.moneyEdit.getText().toString());
		} catch (NumberFormatException e) {
			// an empty or malformed amount counts as no amount
			refundPrice = 0;
		}
		if(refundPrice <= 0){
			showMsg("请输入退款金额!");
			return;
		}
		if(TextUtils.isEmpty(selectedReason)){
			showMsg("请选择退款原因!");
			return;
		}
		returnGoods.refund_price = refundPrice;
		returnGoods.refund_reason = selectedReason;
		// Only a true result posts the event and closes the form; false leaves it open.
		mPresenter.confirmCancelMoney(returnGoods, o -> {
			if (!o) return;
			EventBus.getInstance().postEvent(new PostReturnedOrderEvent(0));
			pop();
		});
	}

	public void setupViews() {
		binding.topBar.actionbarBack.setVisibility(View.VISIBLE);
		binding.topBar.actionbarTitle.setText("申请退款");
		// Each step is null-checked, so a missing order or number leaves the title blank instead
		// of throwing.
		binding.shipTitleText.setText(order != null && order.sn != null ? "订单号："+order.sn : "");
		double price = order == null ? 0.0 : (order.order_price == null ? 0.0 : order.order_price);
		// For example, an order_price of 12.5 shows as "12.50", and a null price shows as "0.00".
		binding.moneyEdit.setText(String.format("%.2f",price));

		reasonAdapter = new ArrayAdapter<>(mContext, R.layout.my_spinner, qualityReasons);
		reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		binding.reasonSpinner.setAdapter(reasonAdapter);
		binding.reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Re-selecting the prompt clears the reason, so submitRefund will reject the form
				// again.
				if(position == 0){
					selectedReason = "";
					return;
				}
				selectedReason = parent.getAdapter().getItem(position).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(mContext,this,mModel);
	}

	@Override
	public void initView(ViewDataBinding binding) {
		this.binding = (RefundApplyBinding) binding;
		// Back goes through onBackPressedSupport here, while a successful submit uses pop.
		this.binding.topBar.actionbarBack.setOnClickListener(v -> onBackPressedSupport());
		this.binding.reasonLayout.setOnClickListener(v -> this.binding.reasonSpinner.performClick());
		this.binding.submitButton.setOnClickListener(v -> submitRefund());
		// The order is read before setupViews, which fills the header and amount from it.
		order = (OrderBean)getArguments().getSerializable(OrderBean.class.getSimpleName());
		setupViews();
	}

	@Override
	public void onDestroy() {
		// Fields are cleared and the fragment unregisters from the EventBus before the superclass
		// teardown runs.
		reasonAdapter = null;
		spareAdapter = null;
		order = null;
		EventBus.getInstance().unregister(this);
		System.gc();
		super.onDestroy();
	}
}
