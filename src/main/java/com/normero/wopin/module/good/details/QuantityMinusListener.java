/*
 * Captures the spec panel binding, the product array, the good, the spec bean and the spec map
 * when the panel is set up. On a click it forwards them with the clicked view to
 * GoodDetailsFragment.onQuantityMinus. It is package-private, so only the details package can
 * create it.
 */
package com.normero.wopin.module.good.details;

import android.view.View;

import com.normero.wopin.databinding.GoodDetailsSpecificationFragmentBinding;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.bean.ProductListBean;

import java.util.HashMap;

/**
 * The spec panel's minus button: keeps the panel's state and passes the click to the fragment,
 * which lowers the count.
 */
final class QuantityMinusListener implements View.OnClickListener {
    private final GoodDetailsFragment fragment;
    private final GoodDetailsSpecificationFragmentBinding skuPanel;
    private final ProductListBean[] productArray;
    private final GoodBean good;
    private final GoodDetailsSpecificationBean specBean;
    /**
     * A raw HashMap, passed on unchanged to the fragment.
     */
    private final HashMap specMap;

    QuantityMinusListener(GoodDetailsFragment fragment, GoodDetailsSpecificationFragmentBinding skuPanel, ProductListBean[] productArray, GoodBean good, GoodDetailsSpecificationBean specBean, HashMap specMap) {
        this.fragment = fragment;
        this.skuPanel = skuPanel;
        this.productArray = productArray;
        this.good = good;
        this.specBean = specBean;
        this.specMap = specMap;
    }

    @Override
    public void onClick(View v) {
        // The references are fixed at construction, but changes made to the objects they point to
        // are seen here.
        fragment.onQuantityMinus(skuPanel, productArray, good, specBean, specMap, v);
    }
}
