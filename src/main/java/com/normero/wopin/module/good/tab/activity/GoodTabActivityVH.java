/*
 * View holder that picks good_tab_activity_item for every GoodTabTitleBean row. Binding does
 * nothing, so rows show the layout exactly as inflated, with no bean data.
 */
package com.normero.wopin.module.good.tab.activity;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.module.good.tab.GoodTabTitleBean;

public class GoodTabActivityVH extends BaseViewHolder<GoodTabTitleBean> {

    public GoodTabActivityVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(GoodTabTitleBean goodTabTitleBean) {
        return R.layout.good_tab_activity_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int i, GoodTabTitleBean goodTabTitleBean) {
    }
}
