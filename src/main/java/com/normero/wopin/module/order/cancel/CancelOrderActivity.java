/*
 * Screen where the user picks a cancellation reason from radio buttons and submits it. launch puts
 * the order in the intent under OrderBean's simple class name, initView reads it back under the
 * same key, and the submit button sends the chosen text to the presenter, which calls pop to close
 * the screen after a successful cancel.
 */
package com.normero.wopin.module.order.cancel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.SwitchSubmitBinding;
import com.normero.wopin.base.BaseActivity;
import com.normero.wopin.module.bean.OrderBean;

/**
 * <p>描述：取消订单原因界面</p>
 * <p>
 * 使用方式：静态方法启动<br>
 * <p>
 */
@ActivityFragmentInject(contentViewId = R.layout.cancel_order_dialog)
public class CancelOrderActivity extends BaseActivity<CancelOrderPresenter, CancelOrderModule> implements CancelOrderContract.CancelOrderView {
    private SwitchSubmitBinding binding;

    public static void launch(@NonNull Context context, OrderBean order) {
        // While ProcessUtil.isProcessing() reports true, launch returns without starting any
        // activity.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        Intent intent = new Intent();
        // The key must match the one read in initView, otherwise the order comes back null.
        intent.putExtra(OrderBean.class.getSimpleName(), order);
        intent.setClass(context, CancelOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    public void initView(final ViewDataBinding mainViewBinding) {
        binding = (SwitchSubmitBinding) mainViewBinding;
        binding.closeButton.setOnClickListener(v -> pop());
        // Read once here and captured by the submit listener below.
        OrderBean orderBean = (OrderBean) getIntent().getSerializableExtra(OrderBean.class.getSimpleName());


        binding.submitText.setOnClickListener(v -> {
            // The same processing guard drops taps while work is in progress.
            if (ProcessUtil.isProcessing()) {
                return;
            }
            // getCheckedRadioButtonId gives -1 when nothing is checked; findViewById then finds no
            // view, currentText stays null, and the user is asked to pick a reason.
            int currentRadioId = binding.switchGroup.getCheckedRadioButtonId();

            TextView currentRadio = (TextView) binding.switchGroup.findViewById(currentRadioId);
            String currentText = currentRadio == null ? null : currentRadio.getText().toString();
            if (!TextUtils.isEmpty(currentText)) {
                mPresenter.submitCancel(orderBean, currentText);
            } else {
                showMsg("请选择取消原因");
            }
        });

    }

    @Override
    public void pop() {
        // Closes the activity through forceFinish; the presenter calls this after a successful
        // cancel.
        super.forceFinish();
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
    }
}
