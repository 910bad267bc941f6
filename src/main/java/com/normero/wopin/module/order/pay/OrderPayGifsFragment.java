/*
 * Sends an order as a gift to a phone number. The send button needs a non-empty phone. It calls
 * the presenter's sendGifs2 with the serial of the OrderBean argument and shows a success or
 * failure message. The code field and confirm button only show a prompt until a send has
 * succeeded.
 */
package com.normero.wopin.module.order.pay;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderPaySendGifsFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.BaseHttpBean;
import com.normero.wopin.module.bean.OrderBean;

@ActivityFragmentInject(
        contentViewId = R.layout.order_pay_send_gifs_fragment
)
public class OrderPayGifsFragment extends BaseFragment<OrderPayPresenterImpl, OrderPayModule> implements OrderPayContract.OrderPayView {
    private OrderPaySendGifsFragmentBinding binding;

    /**
     * Set only after sendGifs2 returns a successful response; until then code and confirm taps just
     * prompt.
     */
    private boolean sent = false;

    /**
     * 获取该界面的一个实例，方便调用
     */
    public static OrderPayGifsFragment newInstance(OrderBean bean){
        OrderPayGifsFragment fragment = new OrderPayGifsFragment();
        Bundle args = new Bundle();
        // Stores the bean under its class's simple name, the same key initView uses to read it
        // back.
        args.putSerializable(OrderBean.class.getSimpleName(), bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext,this,mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.binding = (OrderPaySendGifsFragmentBinding) binding;
        this.binding.topBar.actionbarBack.setOnClickListener(s->pop());
        this.binding.topBar.actionbarTitle.setText("赠送好友");

        // Read once per initView. The send listener captures it and uses its sn for every send.
        OrderBean bean = (OrderBean) getArguments().getSerializable(OrderBean.class.getSimpleName());
        this.binding.sendButton.setOnClickListener(v->{
            String phone = this.binding.phoneInput.getText().toString();
            // An empty phone stops here; no other format check is made.
            if(TextUtils.isEmpty(phone)){
                showMsg("请输入手机号码");
                return;
            }
            // sendGifs2 passes null on a request error, and null falls through to the failure text
            // below.
            mPresenter.sendGifs2(bean.sn, phone, s->{
                String msg="发送失败，请重试";
                // Only a response whose result is 1 counts as success.
                if(s != null && ((BaseHttpBean) s).result == 1){
                    sent=true;
                    msg="发送成功，请邀请好友";
                }
                showMsg(msg);
            });
        });

        this.binding.codeInput.setOnClickListener(v->{
            if(sent){
                return;
            }
            showMsg("请先发送验证码");
        });

        this.binding.confirmButton.setOnClickListener(v->{
            if(sent){
                return;
            }
            showMsg("请先发送验证码");
        });
    }
}
