/*
 * Builds the form for returning an order's goods. initView reads the order from the fragment
 * arguments, prefills the refund amount with the order price, fills the reason spinner, and adds
 * one inflated row per product. On submit, the remark, amount and reason are checked in turn. A
 * ReturnGoodsModel listing every product is then handed to the presenter, and on success the
 * fragment posts a PostReturnedOrderEvent and pops itself. submitApply depends on the order,
 * binding and products fields, which only initView sets, so it works only after initView has run.
 */
package com.normero.wopin.module.order.aftersales.apply.edit;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.databinding.OrderGoodItemBinding;
import com.normero.wopin.databinding.ReturnSubmitBinding;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.bean.ProductListBean;
import com.normero.wopin.module.event.PostReturnedOrderEvent;
import com.normero.wopin.module.order.aftersales.ReturnGoodsModel;
import com.normero.wopin.module.order.aftersales.apply.AftersalesApplyContract;
import com.normero.wopin.module.order.aftersales.apply.AftersalesApplyModule;
import com.normero.wopin.module.order.aftersales.apply.AftersalesApplyPresenter;
import com.normero.wopin.module.utils.AppUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(
		contentViewId = R.layout.order_cancel_good_layout
)
public class CancelGoodsFragment extends BaseFragment<AftersalesApplyPresenter, AftersalesApplyModule> implements AftersalesApplyContract.AftersalesApplyView{

	/**
	 * Index 0 is a prompt entry: the spinner listener turns position 0 into an empty reason, which
	 * submitApply rejects.
	 */
	private static final String[] qualityReasons = {"请选择退货原因","商品质量有问题","收到商品与描述不符","不喜欢/不想要","发票问题","空包裹","其它"};//不满意质量
	private static final String[] logisticsReasons = {"请选择退货原因","买错/不想要","未按照时间发货","快递一直没有收到","快递无记录","其它"};
	private ReturnSubmitBinding binding;
	/**
	 * The order is stored under its class's simple name, the same key initView uses to read it
	 * back.
	 */
	public static CancelGoodsFragment newInstance(OrderBean data) {
		CancelGoodsFragment fragment = new CancelGoodsFragment();
		Bundle args = new Bundle();
		args.putSerializable(OrderBean.class.getSimpleName(), data);
		fragment.setArguments(args);
		return fragment;
	}

	private ArrayAdapter<String> reasonAdapter;

	private OrderBean order;
	private String selectedReason = "";
	private int reasonIndex = 0;

	/**
	 * Besides the spinner, this sets the products field that submitApply iterates, so it must run
	 * before any submit. The amount prefill uses String.valueOf, so the price appears as plain
	 * double text with no fixed decimals.
	 */
	public void setupReasonSpinner() {
		products = order.productList;
		binding.moneyEt.setText(String.valueOf(order.order_price));
		reasonAdapter = new ArrayAdapter<>(mContext,R.layout.my_spinner,qualityReasons);
		reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		binding.reasonSpinner.setAdapter(reasonAdapter);
		binding.reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Choosing the prompt again clears any earlier reason, so the form cannot be
				// submitted with a stale choice.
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

	private List<ProductListBean> products;
	/**
	 * The parameter shadows the products field. Each entry becomes one row appended to
	 * goodsLayout. A null entry shows empty text and zero prices rather than failing.
	 */
	public void addGoodsViews(List<ProductListBean> products){
		OrderGoodItemBinding goodItemBinding;
		ProductListBean goodItem;
		for(int i = 0; i < products.size(); i++){
			goodItem = products.get(i);
			goodItemBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.order_good_item,null,false);
			GlideProxy.getInstance(goodItemBinding.goodsImage).setDefaultDrawableId(R.drawable.gray_image).setFailureDrawableId(R.drawable.gray_image).loadNetImage(goodItem == null ? "" : goodItem.goods_image);
			goodItemBinding.goodsName.setText(goodItem == null ? "" : goodItem.name);
			// For example, num 3 shows as "x3".
			goodItemBinding.goodsNum.setText(goodItem == null ? "" : String.format("x%d",goodItem.num));
			double nowPrice = (goodItem == null || goodItem.price == null) ? 0 : goodItem.price;
			double oldPrice = (goodItem == null || goodItem.original_price == null) ? 0 : goodItem.original_price;
			goodItemBinding.nowPriceText.setText(AppUtils.formatPrice(nowPrice));
			// Only the original price stays visible in each row, because the current price view is
			// hidden.
			goodItemBinding.nowPriceText.setVisibility(View.GONE);
			goodItemBinding.originalPriceText.setText(AppUtils.formatPrice(oldPrice));
			binding.goodsLayout.addView(goodItemBinding.getRoot());
		}
	}

	/**
	 * Lets a tap anywhere on the reason row open the spinner's dropdown.
	 */
	void openReasonSpinner(){
		binding.reasonSpinner.performClick();
	}

	private final String payWechat = "WECHAT";
	private final String payAlipay = "ALIPAY";
	private final String payBank = "BANK";
	private String refundWay = "original";

	/**
	 * Checks run in a fixed order: remark, amount, reason, goods. The first failure shows its
	 * message and returns before the presenter is called.
	 */
	void submitApply(){
		ReturnGoodsModel returnGoods = new ReturnGoodsModel();
		returnGoods.refund_way = refundWay;
		returnGoods.order_sn = order.sn;
		returnGoods.customer_remark = binding.remarkEt.getText().toString();
		if(TextUtils.isEmpty(returnGoods.customer_remark)){
			showMsg("请输入详细的问题描述!");
			return;
		}
		double refundPrice;
		try {
			// An empty field throws NumberFormatException, falls back to 0 and is then rejected by
			// the amount check below.
			refundPrice = Double.valueOf(binding.moneyEt.getText().toString());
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
		ArrayList<ReturnGoodsModel.ApplyReturnGoods> returnGoodsList = Lists.newArrayList();
		ReturnGoodsModel.ApplyReturnGoods goods;
		// Every product in the order is requested for return at its full quantity, with product_id
		// sent as the sku id.
		for(int i = 0; i < products.size(); i++ ){
			goods = new ReturnGoodsModel.ApplyReturnGoods();
			goods.goods_id = products.get(i).goods_id;
			goods.return_num = products.get(i).num;
			goods.sku_id = products.get(i).product_id;
			returnGoodsList.add(goods);
		}
		// This list is empty only when the order had no products.
		if(returnGoodsList.size() == 0){
			showMsg("请选择您要退货的商品！");
			return;
		}
		returnGoods.goodsList = returnGoodsList;
		// The callback receives a boolean; on false the form stays open so the user can retry.
		mPresenter.confirmCancelGoods(returnGoods, o -> {
			if (!o) return;
			EventBus.getInstance().postEvent(new PostReturnedOrderEvent(0));
			pop();
		});
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(mContext,this,mModel);
	}

	@Override
	public void initView(ViewDataBinding binding) {
		this.binding = (ReturnSubmitBinding) binding;
		this.binding.topBar.actionbarTitle.setText("申请退货");
		this.binding.topBar.actionbarBack.setOnClickListener(v -> pop());
		this.binding.reasonLayout.setOnClickListener(v -> openReasonSpinner());
		this.binding.submitBtn.setOnClickListener(v -> submitApply());
		// The order must be read before setupReasonSpinner and addGoodsViews, which both
		// dereference it.
		order = (OrderBean)getArguments().getSerializable(OrderBean.class.getSimpleName());
		setupReasonSpinner();
		addGoodsViews(order.productList);
	}

	@Override
	public void onDestroy() {
		EventBus.getInstance().unregister(this);
		super.onDestroy();
	}
}
