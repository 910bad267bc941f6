/*
 * Collects the old, new and confirmation passwords, checks each one, and sends them to
 * LoginPresenter.changePassword. On success it returns to the screen below if that is a
 * LoginFragment; otherwise it just pops itself.
 */
package com.normero.wopin.module.login;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.LoginChangeLayoutBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.utils.AppUtils;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 修改密码页面
 */
@ActivityFragmentInject(contentViewId = R.layout.login_change_layout)
public class LoginChangeFragment extends BaseFragment<LoginPresenter, LoginModule> implements LoginContract.LoginView {

    private LoginChangeLayoutBinding binding;

    public static LoginChangeFragment newInstance() {
        return new LoginChangeFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding $binding) {
        binding = (LoginChangeLayoutBinding) $binding;

        binding.topBar.actionbarBack.setOnClickListener(v -> pop());
        binding.topBar.actionbarTitle.setText("修改密码");

        binding.submitButton.setOnClickListener(v -> changePassword(v));
    }

    @Override
    public void onDestroy() {
        // The soft keyboard is dismissed before the base teardown runs.
        hideSoftInput();

        super.onDestroy();
    }

    private void changePassword(View v) {
        String oldPassword = binding.oldPasswordInput.getText().toString().trim();
        String newPassword = binding.newPasswordInput.getText().toString().trim();
        String confirmPassword = binding.confirmPasswordInput.getText().toString().trim();

        // Each field gets an emptiness check and then isValidPassword, in the order old, new,
        // confirm, stopping at the first failure. The new and confirm values go to the presenter
        // without being compared here.
        if(TextUtils.isEmpty(oldPassword)){
            showMsg("请输入原密码！");
            return;
        }
        if(!AppUtils.isValidPassword(oldPassword)){
            showMsg("原密码,限制输入6-20位！");
            return;
        }

        if(TextUtils.isEmpty(newPassword)){
            showMsg("请输入新密码！");
            return;
        }
        if(!AppUtils.isValidPassword(newPassword)){
            showMsg("新密码,限制输入6-20位！");
            return;
        }

        if(TextUtils.isEmpty(confirmPassword)){
            showMsg("请输入确认密码！");
            return;
        }
        if(!AppUtils.isValidPassword(confirmPassword)){
            showMsg("确认密码,限制输入6-20位！");
            return;
        }

        // 提交改密码请求
        mPresenter.changePassword(oldPassword, newPassword, confirmPassword, success -> {
            if(success) {
                ISupportFragment fg = getPreFragment();
                if(fg != null && fg instanceof LoginFragment){
                    // popTo with false keeps the LoginFragment on the stack as the screen the user
                    // returns to. A failed request leaves the form as it is.
                    popTo(fg.getClass(), false);
                } else {
                    pop();
                }
            }
        });
    }
}
