/*
 * Binds a click on a spec value chip to the fragment. At construction it captures the flow layout,
 * spec map, product array, good, spec bean and SKU panel binding. On each click it passes them,
 * with the clicked view, to onSpecValueSelected.
 */
package com.normero.wopin.module.good.details;

import android.view.View;

import com.normero.wopin.databinding.GoodDetailsSpecificationFragmentBinding;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.bean.ProductListBean;
import com.normero.wopin.module.view.FlowLayout;

import java.util.HashMap;

final class SpecClickListener implements View.OnClickListener {
    private final GoodDetailsSpecificationFragmentBinding skuPanel;
    private final ProductListBean[] productArray;
    /**
     * Kept as a raw HashMap and handed on as is; this class never reads it.
     */
    private final HashMap specMap;
    private final FlowLayout flowLayout;
    private final GoodDetailsFragment fragment;
    private final GoodBean good;
    private final GoodDetailsSpecificationBean specBean;

    SpecClickListener(GoodDetailsFragment fragment, FlowLayout flowLayout,  HashMap specMap,ProductListBean[] productArray, GoodBean good, GoodDetailsSpecificationBean specBean ,GoodDetailsSpecificationFragmentBinding skuPanel) {
        this.fragment = fragment;
        this.flowLayout = flowLayout;
        this.specMap = specMap;
        this.productArray = productArray;
        this.good = good;
        this.specBean = specBean;
        this.skuPanel = skuPanel;
    }

    @Override
    public void onClick(View v) {
        fragment.onSpecValueSelected(flowLayout, specMap, productArray, good, specBean, skuPanel, v);
    }
}
