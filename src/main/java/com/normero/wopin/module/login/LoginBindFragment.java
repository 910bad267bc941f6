/*
 * Links a third-party login identity to a phone-and-password account. newInstance stores the
 * connection type and openid. initView reads them once and captures them in the bind button's
 * click handler, so bindAccount receives them as parameters. bindAccount checks the inputs, calls
 * LoginPresenter.bindConnectAccount, and leaves the screen on success.
 */
package com.normero.wopin.module.login;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.LoginBindFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.SimpleTextWatcher;

import me.yokeyword.fragmentation.ISupportFragment;

@ActivityFragmentInject(contentViewId = R.layout.login_bind_fragment)
public class LoginBindFragment extends BaseFragment<LoginPresenter, LoginModule> implements LoginContract.LoginView {

    private LoginBindFragmentBinding binding;
    private int connectType = -1;
    private String openId = null;
    private String phone = null;
    private String password = null;

    public static LoginBindFragment newInstance(String openId, int connectType) {
        LoginBindFragment f = new LoginBindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("connectType", connectType);
        bundle.putString("openid", openId);
        f.setArguments(bundle);

        return f;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding $binding) {
        binding = (LoginBindFragmentBinding) $binding;

        Bundle data = getArguments();
        // Without arguments, the back button, the title and the bind button listener are never
        // set, but the clear-button logic below still runs.
        if(data != null) {
            int connectType = data.getInt("connectType");
            String openId = data.getString("openid");
            binding.included.actionbarBack.setOnClickListener(v -> pop());
            binding.included.actionbarTitle.setText("微信绑定");
            binding.bindButton.setOnClickListener(v -> bindAccount(connectType, openId));
        }

        // 清空按钮
        binding.clearButton.setOnClickListener(v -> binding.phoneInput.setText(""));
        binding.phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String phone = binding.phoneInput.getText().toString();
                if(!TextUtils.isEmpty(phone)){
                    binding.clearButton.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    binding.clearButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void bindAccount(int connectType, String openId) {
        // Returns at once while ProcessUtil reports work in progress, so a tap at that moment
        // starts no second bind request.
        if(ProcessUtil.isProcessing()){
            return;
        }

        String phone = binding.phoneInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString().trim();

        // Checks run in order and stop at the first failure: empty phone, then empty password,
        // then isValidPassword. The phone's format is not checked here.
        if(TextUtils.isEmpty(phone)){
            showMsg("请输入手机号码！");
            return;
        }
        if(TextUtils.isEmpty(password)){
            showMsg("请输入密码！");
            return;
        }
        if(!AppUtils.isValidPassword(password)){
            showMsg("密码,限制输入6-20位！");
            return;
        }

        // connectType is sent as its decimal string, so 2 becomes "2". Nothing happens on failure,
        // and the form stays open for another try.
        mPresenter.bindConnectAccount(String.valueOf(connectType), openId, phone, password, success -> {
            if(success) {
                ISupportFragment fg = getPreFragment();
                // popTo with true also removes the LoginFragment itself, going back past the login
                // screen. From any other previous screen, only this fragment is popped.
                if(fg != null && fg instanceof LoginFragment){
                    popTo(fg.getClass(), true);
                } else {
                    pop();
                }
            }
        });
    }
}
