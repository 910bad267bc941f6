/*
 * Read-only screen listing every product of the cart entries passed as the serializable "cartData"
 * argument. initView binds the layout and wires back, then calls init. init runs setupList and
 * then the onSetupDone hook. setupList flattens each CartBean's productList into one list and
 * gives it to GoodsAdapter.
 */
package com.normero.wopin.module.order;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderDetailsGoodsLayoutBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.ProductListBean;

import java.util.ArrayList;

@ActivityFragmentInject(
        contentViewId = R.layout.order_details_goods_layout
)
public class OrderGoodsListFragment extends BaseFragment {

    private OrderDetailsGoodsLayoutBinding binding;
    private GoodsAdapter adapter;
    private ArrayList<ProductListBean> goods = new ArrayList<>();

    /**
     * 初始化设置
     */
    protected void init() {
        // onSetupDone runs after the adapter is attached, so code placed there can rely on the
        // list being populated.
        setupList();
        onSetupDone();
    }

    /**
     * 设置列表的适配器
     */
    public void setupList() {
        @SuppressWarnings("unchecked") ArrayList<CartBean> tempGoodsArrayList = (ArrayList<CartBean>) getArguments().getSerializable("cartData");
        // A fresh list on each call, so calling setupList again does not append to earlier
        // contents.
        goods = new ArrayList<ProductListBean>();
        // A missing or empty "cartData" leaves the list empty, and the screen shows no rows.
        if (tempGoodsArrayList != null && !tempGoodsArrayList.isEmpty()) {
            for (CartBean cartBean : tempGoodsArrayList) {
                // Keeps order: all products of the first cart entry, then those of the second, and
                // so on.
                goods.addAll(cartBean.productList);
            }
        }
        binding.topBar.actionbarBack.setVisibility(View.VISIBLE);
        binding.topBar.actionbarTitle.setText("商品清单");
        adapter = new GoodsAdapter(_mActivity, goods);
        binding.goodsListView.setAdapter(adapter);
        binding.goodsListView.setDivider(null);
        binding.goodsListView.setOnItemClickListener((adapterView, view, pos, id) -> {

        });
    }

    /**
     * Empty hook called at the end of init. The method is public and the class is not final, so a
     * subclass can override it.
     */
    public void onSetupDone() {
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(ViewDataBinding _binding) {
        binding=(OrderDetailsGoodsLayoutBinding) _binding;
        binding.topBar.actionbarBack.setOnClickListener(view -> pop());
        init();
    }

    @Override
    public void onDestroy() {
        // Drops the adapter and list references before the base teardown.
        adapter = null;
        goods = null;
        EventBus.getInstance().unregister(this);
        System.gc();
        super.onDestroy();
    }

}
