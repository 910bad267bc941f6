/*
 * Screen shown after a withdrawal succeeds: it inflates the success layout, sets the header title
 * and closes its host activity when back is tapped.
 */
package com.normero.lib.thirdutils.module.withdraw.main;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.databinding.LibThirdWithdrawSucFragmentBinding;
import com.normero.mvp.lib.base.BaseFragment;

public class WithdrawSucFragment extends BaseFragment {

    public static WithdrawSucFragment getInstance() {
        WithdrawSucFragment fragment = new WithdrawSucFragment();
        return fragment;
    }

    private LibThirdWithdrawSucFragmentBinding mViewBinding;

    @Override
    protected int getContentViewID() {
        return R.layout.lib_third_withdraw_suc_fragment;
    }

    @Override
    protected void initView(ViewDataBinding mViewDataBinding) {
        // The cast holds because getContentViewID returns lib_third_withdraw_suc_fragment, whose
        // generated binding is this type.
        mViewBinding = (LibThirdWithdrawSucFragmentBinding) mViewDataBinding;

        mViewBinding.mHeadLayout.actionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole hosting activity, not just this fragment.
                _mActivity.finish();
            }
        });

        mViewBinding.mHeadLayout.actionbarTitle.setText("提现成功");
    }

    @Override
    protected void initPresenter() {

    }

}
