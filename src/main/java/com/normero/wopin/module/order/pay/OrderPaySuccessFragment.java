/*
 * Shows the payment-success page, then leaves it for the order screens. A three-second countdown
 * updates the label each second. When it completes it calls navigateAfterPay, which opens the
 * order details for the given serial, or the full order list when there is no serial. The first
 * back press takes the same route early.
 */
package com.normero.wopin.module.order.pay;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderPaySuccessFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.order.details.OrderDatailsFragment;
import com.normero.wopin.module.order.list.OrderListAllFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 支付成功后
 */
@ActivityFragmentInject(
        contentViewId = R.layout.order_pay_success_fragment
)
public class OrderPaySuccessFragment extends BaseFragment<OrderPayPresenterImpl, OrderPayModule> implements OrderPayContract.OrderPayView {
    private OrderPaySuccessFragmentBinding binding;
    private String orderSn;
    private Disposable countdownDisposable;

    /**
     * 获取该界面的一个实例，方便调用
     */
    public static OrderPaySuccessFragment newInstance(String orderSn){
        OrderPaySuccessFragment fragment = new OrderPaySuccessFragment();
        Bundle args = new Bundle();
        args.putString("orderSn",orderSn);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set on the first back press, so that a second press falls through to the default handling.
     */
    private boolean finished=false;

    @Override
    public boolean onBackPressedSupport() {
        if(!finished){
            finished=true;
            navigateAfterPay();
            return true;
        }
        return super.onBackPressedSupport();
    }

    private void navigateAfterPay() {
        // Stops the countdown so that its completion cannot start a second navigation.
        if(countdownDisposable != null){
            countdownDisposable.dispose();
        }
        OrderPaySuccessFragment.this
                .startWithPop(TextUtils.isEmpty(orderSn)?
                        OrderListAllFragment.newInstanceFromPaySuccess(false) :
                        OrderDatailsFragment.newInstance(orderSn, true));
    }

    public Observable<Integer> countdown(int time) {
        // Negative counts clamp to 0. With time 3, interval emits 0, 1, 2, 3 one second apart, map
        // turns them into 3, 2, 1, 0, and take(4) completes after the last. With 0, only a single
        // 0 is emitted.
        if (time < 0) time = 0;
        final int countTime = time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(increaseTime -> countTime - increaseTime.intValue())
                .take(time + 1);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown if the fragment is destroyed before it ends.
        if(countdownDisposable != null)
            countdownDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext,this,mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.binding = (OrderPaySuccessFragmentBinding) binding;
        this.binding.topBar.actionbarBack.setOnClickListener(s->pop());
        // A missing serial becomes an empty string, which sends navigation to the order list.
        this.orderSn = getArguments().getString("orderSn","");
        this.binding.topBar.actionbarTitle.setText("支付成功");

            final int time = 3;
            countdownDisposable = countdown(time)
                    .subscribe(integer -> {
                        // Each value is the number of seconds left, so the label reads 3, 2, 1, 0.
                        this.binding.countdownText.setText(integer + "后将跳转到订单中心");
                    }, Throwable::printStackTrace, () -> {
                        navigateAfterPay();
                    });

    }
}
