/*
 * Runs the registration screen in one of two modes chosen by its arguments: plain mobile
 * registration, or registration of an account tied to a third-party login whose id, nickname and
 * avatar were passed through newInstance. initView binds the code and register buttons to the
 * handlers of the selected mode. Both modes request an SMS code through sendVerifyCode and then
 * run the same Timer-and-Handler countdown on the code button. The register button follows the
 * agreement checkbox, and a successful registration either pops back past LoginFragment and opens
 * IntegralReferrerFragment or simply pops.
 */
package com.normero.wopin.module.login;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.databinding.RegisterActivityBinding;
import com.normero.wopin.module.h5.H5Activity;
import com.normero.wopin.module.mine.integral.IntegralReferrerFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.SimpleTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.ISupportFragment;

@ActivityFragmentInject(
        contentViewId = R.layout.login_register_layout
)
public class LoginRegisterFragment extends BaseFragment<LoginPresenter, LoginModule> implements LoginContract.LoginView {
    private RegisterActivityBinding binding;
    /**
     * Holds the Timer of the latest countdown; each startCountdown call replaces it.
     */
    private Timer timer;

    public static LoginRegisterFragment newInstance() {
        return new LoginRegisterFragment();
    }

    /**
     * The bundle keys written here are the ones initView reads back, and the presence of "openid"
     * is what switches the screen into connect mode, so renaming a key on only one side makes the
     * screen fall back to plain registration.
     */
    public static LoginRegisterFragment newInstance(String openId, String nikeName, String headImage, int connectType) {
        LoginRegisterFragment fragment = new LoginRegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("connectType", connectType);
        bundle.putString("openid", openId);
        bundle.putString("nikename", nikeName);
        bundle.putString("face", headImage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        this.mPresenter.setVM(this.mContext, this, this.mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {

        this.binding = (RegisterActivityBinding) binding;
        this.binding.topBar.actionbarBack.setOnClickListener(view -> pop());

        Bundle bundle = getArguments();
        // A bundle without "openid", including the missing bundle from the argument-free
        // newInstance, takes the plain registration branch.
        if (bundle != null && bundle.containsKey("openid")) {

            int connectType = bundle.getInt("connectType");
            String connectId = bundle.getString("openid");
            String nikeName = bundle.getString("nikename");
            String face = bundle.getString("face");

            // 初始化绑定操作页面
            this.binding.topBar.actionbarTitle.setText("注册");
            this.binding.codeBtn.setOnClickListener(v -> sendCode(v, true));
            this.binding.registerBtn.setOnClickListener(v -> submitRegister(connectType, connectId, nikeName, face));
        } else {
            // 初始化注册页面
            this.binding.topBar.actionbarTitle.setText("注册");
            this.binding.registerBtn.setOnClickListener(v -> onSubmitClick(v));
            this.binding.codeBtn.setOnClickListener(v -> sendCode(v, false));
        }
        this.binding.phoneCloseImage.setOnClickListener(view -> this.binding.phoneEdit.setText(""));
        this.binding.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                LoginRegisterFragment.this.binding.phoneCloseImage.setVisibility(!TextUtils.isEmpty(LoginRegisterFragment.this.binding.phoneEdit.getText().toString()) ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // The register button's enabled state follows the agreement checkbox only from the first
        // change onward; before that it keeps whatever the layout sets.
        this.binding.protocolCheck.setOnCheckedChangeListener((compoundButton, checked) -> this.binding.registerBtn.setEnabled(checked));

        this.binding.protocolBtn.setOnClickListener(v -> H5Activity.launch(v.getContext(), "用户协议", "http://web.example/agreement.html"));
    }

    /**
     * Checks phone, code and password for being non-empty in that order and stops with a prompt at
     * the first empty one. It then passes the connect type as a string, together with the stored
     * id, nickname and avatar, to registerConnectAccount.
     */
    private void submitRegister(int connectType, String connectId, String nikeName, String headImage) {
        String phone = binding.phoneEdit.getText().toString().trim();
        String code = binding.codeEdit.getText().toString().trim();
        String pwd = binding.passwordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号码！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showMsg("请输入验证码！");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showMsg("请输入密码！");
            return;
        }
        mPresenter.registerConnectAccount(String.valueOf(connectType), connectId, code, phone, pwd, nikeName, headImage, success -> {
            // The result is a Boolean that may be null; only true counts as success, and null or
            // false leave the screen open.
            if (success != null && success) {
                ISupportFragment fragment = getPreFragment();
                if (fragment != null && fragment instanceof LoginFragment) {
                    // When this screen was opened from LoginFragment, popTo with true removes
                    // LoginFragment as well, and IntegralReferrerFragment is started once that pop
                    // completes.
                    popTo(fragment.getClass(), true, () -> start(IntegralReferrerFragment.newInstance(null)));
                } else {
                    pop();
                }
            }
        });
    }

    /**
     * isBind picks the SMS template, "BINDINGMOBILE" in connect mode and "REGISTERMOBILE"
     * otherwise, and the number is only checked for being non-empty. The button is disabled while
     * the request is pending and re-enabled if it fails.
     */
    private void sendCode(View view, boolean isBind) {
        String phone = binding.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号码！");
        } else {
            binding.codeBtn.setEnabled(false);
            mPresenter.sendVerifyCode(phone, isBind ? "BINDINGMOBILE" : "REGISTERMOBILE", success -> {
                if (success) {
                    startCountdown();
                } else {
                    binding.codeBtn.setEnabled(true);
                }
            });
        }
    }

    /**
     * Counts from 60 down to 0 once per second: the background TimerTask posts i as Message.what,
     * decrements it and cancels itself once i drops below 0. That makes 61 messages, and the
     * Handler resets the label and re-enables the button on the one carrying 0.
     */
    private void startCountdown() {
        //获取短信验证码效果
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (binding.codeBtn == null) {
                    return;
                }
                binding.codeBtn.setText("重新获取(" + msg.what + "s)");
                if (msg.what <= 0) {
                    binding.codeBtn.setText("获取验证码");
                    binding.codeBtn.setEnabled(true);
                }
            }
        };


        binding.codeBtn.setEnabled(false);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            int i = 60;

            @Override
            public void run() {
                Message message = new Message();
                message.what = i--;
                handler.sendMessage(message);
                if (i < 0) {
                    cancel();
                }

            }
        };
        timer.schedule(timerTask, 1, 1000);
    }

    /**
     * Runs the same checks as submitRegister, adds AppUtils.isValidPassword, then calls
     * registerMobile; a true result leads to the same navigation as the connect flow.
     */
    private void onSubmitClick(View view) {

        String phone = binding.phoneEdit.getText().toString().trim();
        String code = binding.codeEdit.getText().toString().trim();
        String pwd = binding.passwordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号码！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showMsg("请输入验证码！");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showMsg("请输入密码！");
            return;
        }
        if (!AppUtils.isValidPassword(pwd)) {
            showMsg("密码,限制输入6-20位！");
            return;
        }
        mPresenter.registerMobile(phone, code, pwd, success -> {
            if (success) {
                ISupportFragment fragment = getPreFragment();
                if (fragment != null && fragment instanceof LoginFragment) {
                    popTo(fragment.getClass(), true, () -> start(IntegralReferrerFragment.newInstance(null)));
                } else {
                    pop();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard before the base destroy runs so it is not left open once this screen
        // goes.
        hideSoftInput();
        super.onDestroy();
    }
}
