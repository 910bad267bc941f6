/*
 * Hosts the order payment screen. start() packs the order price, order serial and trade flag into
 * intent extras, and onCreateActivity reads the same three keys back to build the OrderPayFragment
 * shown in fl_container.
 */
package com.normero.wopin.module.order.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseActivity;

/**
 * 支付页面Activity
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment
)
public class OrderPayActivity extends BaseActivity {

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // Per the Android API, the activity finishes when the user touches outside its window
        // bounds.
        setFinishOnTouchOutside(true);
        // Adds the root fragment only on a fresh start, so a recreated activity keeps the fragment
        // it already has and does not stack a second one.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, OrderPayFragment.newInstance(getIntent().getDoubleExtra("orderPrice",0),getIntent().getStringExtra("orderSn"),getIntent().getBooleanExtra("isTrade",false)));
        }
    }


    @Override
    public void initView(ViewDataBinding binding) {

    }

    @Override
    public void initPresenter() {

    }



    /**
     * 支付页面启动入口
     */
    public static void start(@NonNull Context context, double orderPrice, String orderSn, boolean isTrade) {
        // When ProcessUtil.isProcessing() is true, the call does nothing: no intent is built or
        // sent.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("orderPrice",orderPrice);
        intent.putExtra("orderSn",orderSn);
        intent.putExtra("isTrade",isTrade);
        intent.setClass(context, OrderPayActivity.class);
        context.startActivity(intent);
    }
}
