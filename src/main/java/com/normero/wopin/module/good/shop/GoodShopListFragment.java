/*
 * Shows the goods of one store and category as a paged two-column grid, with a back button and a
 * no-data layout. newInstance stores the two IDs in the fragment arguments. initView reads them
 * back, builds the list parameters and hands GoodShopListVH, the footer, the presenter and the
 * parameters to the recycler. reFetch then starts the first load. Item like clicks reach
 * GoodShopListPresenter through the presenter given to the recycler, and initPresenter binds that
 * presenter to this view and its GoodShopListModule.
 */
package com.normero.wopin.module.good.shop;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.wopin.R;
import com.normero.wopin.databinding.TopBarRecyclerBinding;
import com.normero.mvp.lib.base.listview.CommFooterVH;
import com.normero.wopin.module.view.GridDividerDecoration;
import com.google.common.collect.Maps;

import java.util.HashMap;

@ActivityFragmentInject(contentViewId = R.layout.good_shop_list_fragment)
public final class GoodShopListFragment extends BaseFragment <GoodShopListPresenter, GoodShopListModule> implements GoodShopListContract.View2{

    public static GoodShopListFragment newInstance(String categoryID, String storeID) {
        GoodShopListFragment goodShopFragment = new GoodShopListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryID", categoryID);
        // The store ID is stored under "shopID", and initView reads it back under that same key,
        // so the two keys must stay equal.
        bundle.putString("shopID", storeID);
        goodShopFragment.setArguments(bundle);
        return goodShopFragment;
    }

    private TopBarRecyclerBinding binding;

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext,this,mModel);
    }

    @Override
    protected void initView(ViewDataBinding rootView) {
        binding=(TopBarRecyclerBinding)rootView;
        binding.topBar.actionbarBack.setOnClickListener((v) -> {
            pop();
        });
        binding.topBar.actionbarTitle.setText("可用商品");
        // 获取传递数据
        String categoryID = getArguments().getString("categoryID", "");
        // A missing argument falls back to an empty string, which is still sent as category_id or
        // seller_id rather than being left out.
        String storeID=getArguments().getString("shopID", "");
        // 组装列表参数
        HashMap param = Maps.newHashMap();
        param.put("category_id", categoryID);
        param.put("seller_id", storeID);
        // 设置
        binding.recycler.setItemView(GoodShopListVH.class).setGridLayoutManager(2).setMaxPageCount(10).setFooterView(CommFooterVH.class).setPresenter(mPresenter).setParam(param).setOnEmptyDataListener((isEmpty) -> {
            // The two listeners switch the no-data layout. An empty result shows it, and a later
            // load with data hides it again, so the layout always follows the latest fetch.
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }).setOnLoadedDataListener((isEmpty) -> {
            binding.noDataLayout.setVisibility(View.GONE);
        }).reFetch();
        // The count check stops a repeated initView on the same recycler from stacking a second
        // divider. That decoration draws 1dp gaps on every side of each grid cell.
        if (binding.recycler.getXRecyclerView().getItemDecorationCount() <= 0) {
            binding.recycler.getXRecyclerView().addItemDecoration(new GridDividerDecoration(ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), getResources().getDrawable(R.drawable.good_grid_list_divider)));
        }
    }
}
