/*
 * Lets the user enter a referrer's phone number and save it through the presenter. On success the
 * fragment pops itself and then runs the Runnable passed to newInstance, which the caller uses to
 * reload its data. Cancel pops without saving.
 */
package com.normero.wopin.module.mine.integral;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.IntegralReferrerFragmentBinding;
import com.normero.wopin.base.BaseFragment;

@ActivityFragmentInject(
        contentViewId = R.layout.integral_referrer_fragment
)
public class IntegralReferrerFragment extends BaseFragment<IntegralPresenter, IntegralModule> implements IntegralContract.IntegralView {

    private IntegralReferrerFragmentBinding binding;
    /**
     * Held only in memory and set by newInstance, not stored in the arguments. A recreated
     * fragment therefore has no callback, and the null check skips it.
     */
    private Runnable callback;

    public static IntegralReferrerFragment newInstance(Runnable callback) {
        IntegralReferrerFragment fragment = new IntegralReferrerFragment();
        fragment.setCallback(callback);
        return fragment;
    }

    private void setCallback(Runnable callback) {
        this.callback = callback;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        this.binding = (IntegralReferrerFragmentBinding) binding;
        this.binding.cancelButton.setOnClickListener((v) -> {
            this.pop();
        });
        this.binding.cancelButton.setText("取消");
        this.binding.titleText.setText("推荐人");
        this.binding.saveButton.setText("保存");
        this.binding.saveButton.setVisibility(View.VISIBLE);
        this.binding.saveButton.setOnClickListener((v) -> {
            // Ignores taps while ProcessUtil reports work in progress.
            if (ProcessUtil.isProcessing()) {
                return;
            }
            String phone = this.binding.phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showMsg("请输入手机号码！");
                return;
            }
            // The input is trimmed and must be non-empty with at least 11 characters; no further
            // format check is made here.
            if (phone.length() < 11) {
                showMsg("请输入正确的手机号码！");
                return;
            }
            mPresenter.updateReferrer2(phone, (r) -> {
                if (r) {
                    // Pops before running the callback. A false result leaves the page open, and
                    // the presenter will already have shown the server message.
                    this.pop();
                    if (null != callback) {
                        callback.run();
                    }
                }
            });
        });
    }
}
