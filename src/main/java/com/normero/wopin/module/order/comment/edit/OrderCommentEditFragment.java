/*
 * Comment screen for one order: the order arrives in the fragment arguments, becomes one editable
 * row per product, and the commit button gathers the rows' comment beans and hands them to the
 * presenter. Each row's comment bean is created here but filled in by the row holder as the user
 * types, grades and picks photos, so the fragment reads those same objects back when submitting.
 */
package com.normero.wopin.module.order.comment.edit;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RecyclerCommitBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.OrderBean;
import com.normero.wopin.module.bean.ProductListBean;
import com.google.common.collect.Lists;

import java.util.ArrayList;

@ActivityFragmentInject(
        contentViewId = R.layout.order_comment_edit_fragment)
public final class OrderCommentEditFragment extends BaseFragment<OrderCommentEditPresenter, OrderCommentEditModule> implements OrderCommentEditContract.View2 {

    /**
     * Stores the order under its class's simple name, the same key initView uses to read it back.
     */
    public static OrderCommentEditFragment newInstance(OrderBean orderBean) {
        OrderCommentEditFragment fragment = new OrderCommentEditFragment();
        Bundle args = new Bundle();
        args.putSerializable(OrderBean.class.getSimpleName(), orderBean);
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerCommitBinding binding;

    //提交评论
    private void submitComments() {
        ArrayList<OrderCommentEditBean> beanList = Lists.newArrayList();
        ArrayList<OrderCommentEditListBean> list = (ArrayList<OrderCommentEditListBean>) binding.recyclerView.getBeans();
        // An empty or unset list still leads to a submit call, with an empty list.
        if (list != null && !list.isEmpty()) {
            for (OrderCommentEditListBean bean : list) {
                if (bean != null && bean.mOrderCommentEditBean != null) {
                    bean.mOrderCommentEditBean.goodId = String.valueOf(bean.mProductListBean.goods_id);
                    // Math.round(5.0F) is 5, so both credits become "5"; the delivery credit keeps
                    // its field default, also "5".
                    bean.mOrderCommentEditBean.storeServicecredit = String.valueOf(Math.round(5.0F));
                    bean.mOrderCommentEditBean.storeDesccredit = String.valueOf(Math.round(5.0F));
                    beanList.add(bean.mOrderCommentEditBean);
                }
            }
        }
        mPresenter.submitComment(beanList);
    }

    private void bindProducts(OrderBean orderBean) {   //初始化产品列表
        // Without products the list is never replaced, so the screen shows no rows.
        if (orderBean == null || orderBean.productList == null || orderBean.productList.isEmpty()) {
            return;
        }
        ArrayList<OrderCommentEditListBean> list = Lists.newArrayList();
        for (ProductListBean bean : orderBean.productList) {
            if (bean != null) {
                OrderCommentEditListBean item = new OrderCommentEditListBean();
                item.mProductListBean = bean;
                item.mOrderCommentEditBean = new OrderCommentEditBean();
                // Order id and sn go into every row's bean so each submitted comment carries them
                // alongside its own goods id.
                item.mOrderCommentEditBean.orderId = String.valueOf(orderBean.order_id);
                item.mOrderCommentEditBean.orderSN = String.valueOf(orderBean.sn);
                list.add(item);
            }
        }
        binding.recyclerView.replaceData(list);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding v) {
        binding = (RecyclerCommitBinding) v;
        binding.topBar.actionbarTitle.setText("发表评论");
        binding.topBar.actionbarBack.setOnClickListener(view -> pop());
        // The presenter given to the list is the one the row holder reaches through getPresenter()
        // for uploads and messages.
        binding.recyclerView.setItemView(OrderCommentEditVH.class).
                setFooterView(null).setPresenter(mPresenter)
                .setNestedScrollingEnabled(false);
        bindProducts((OrderBean) getArguments().getSerializable(OrderBean.class.getSimpleName()));
        binding.commitButton.setOnClickListener(view -> submitComments());
    }
}
