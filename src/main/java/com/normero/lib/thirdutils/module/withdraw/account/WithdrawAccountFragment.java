/*
 * Shows a form that collects a withdrawal account and a name and hands them back through
 * WithdrawAccountCallBack. getInstance stores the callback before the fragment is shown. initView
 * links the back arrow and title of the title bar, and the commit button checks both fields and
 * reports problems through showMsg as a Snackbar.
 */
package com.normero.lib.thirdutils.module.withdraw.account;

import android.databinding.ViewDataBinding;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.databinding.LibThirdWithdrawAccountFragmentBinding;
import com.normero.mvp.lib.base.BaseFragment;

public final class WithdrawAccountFragment extends BaseFragment<WithdrawAccountPresenter, WithdrawAccountModule> implements WithdrawAccountContract.View {
    private WithdrawAccountCallBack withdrawAccountCallBack;

    /**
     * Factory that sets the callback on a new fragment. If no callback is set, the commit button
     * shows an error message instead of returning data.
     */
    public static WithdrawAccountFragment getInstance(WithdrawAccountCallBack withdrawAccountCallBack){
        WithdrawAccountFragment fragment = new WithdrawAccountFragment();
        fragment.setWithdrawAccountCallBack(withdrawAccountCallBack);
        return fragment;
    }

    @Override
    public void initPresenter() {
        this.mPresenter.setVM(this.mContext, this, this.mModel);
    }


    private LibThirdWithdrawAccountFragmentBinding mViewBinding;

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        mViewBinding = (LibThirdWithdrawAccountFragmentBinding) viewDataBinding;

        mViewBinding.commonTopTitle.actionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        mViewBinding.commonTopTitle.actionbarTitle.setText("申请提现");

        mViewBinding.mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = mViewBinding.mAccount.getText().toString();
                String name = mViewBinding.mName.getText().toString();
                // Checks run in order: an empty account is reported first, then an empty name. For
                // example, account "a" with an empty name shows the name message. Only when both
                // fields are filled does the fragment pop and then pass the values to the
                // callback.
                if (TextUtils.isEmpty(account)) {
                    showMsg("请输入支付宝账号");
                } else if (TextUtils.isEmpty(name)) {
                    showMsg("请输入呢称");
                } else if (withdrawAccountCallBack != null) {
                    pop();
                    withdrawAccountCallBack.withdrawAccountCallBack(account,name);
                } else {
                    showMsg("程序报错了");
                }
            }
        });
    }

    @Override
    protected int getContentViewID() {
        return R.layout.lib_third_withdraw_account_fragment;
    }

    public void setWithdrawAccountCallBack(WithdrawAccountCallBack withdrawAccountCallBack) {
        this.withdrawAccountCallBack = withdrawAccountCallBack;
    }

    @Override
    public void showMsg(String msg) {
        // Does nothing when the fragment has no view, since Snackbar needs a view to attach to.
        if(getView()!=null)Snackbar.make(getView(),msg,Snackbar.LENGTH_SHORT).show();
    }
}
