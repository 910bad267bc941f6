/*
 * Resets a forgotten password by phone: the user asks for an SMS code, then submits the phone, the
 * code and the new password twice. requestSmsCode asks LoginPresenter.sendVerifyCode for a code.
 * On success, startCountdown locks the send button for a 60-second countdown, driven by a Timer
 * thread that posts to a Handler which updates the button. resetPassword checks the form, calls
 * resetPasswordByMobile, and leaves the screen on success.
 */
package com.normero.wopin.module.login;

import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.LoginForgetLayoutBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.SimpleTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.ISupportFragment;

@ActivityFragmentInject(contentViewId = R.layout.login_forget_layout)
public class LoginForgetFragment extends BaseFragment<LoginPresenter, LoginModule> implements LoginContract.LoginView {
    private LoginForgetLayoutBinding binding;
    /**
     * Holds the countdown Timer; startCountdown creates a new one each time it runs.
     */
    private Timer timer;

    public static LoginForgetFragment newInstance() {
        return new LoginForgetFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding $binding) {
        binding = (LoginForgetLayoutBinding) $binding;

        binding.topBar.actionbarBack.setOnClickListener(v -> pop());
        binding.topBar.actionbarTitle.setText("忘记密码");

        binding.sendCodeButton.setOnClickListener(v -> requestSmsCode(v));
        binding.submitButton.setOnClickListener(v -> resetPassword(v));
        binding.mobileClearButton.setOnClickListener(v -> binding.mobileInput.setText(""));
        binding.mobileInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String mobile = binding.mobileInput.getText().toString();
                if(!TextUtils.isEmpty(mobile)){
                    binding.mobileClearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.mobileClearButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void startCountdown() {
        // The no-argument Handler binds to the calling thread's looper, so button updates run
        // there instead of on the Timer thread.
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Skips the update when the binding's button reference is null.
                if(binding.sendCodeButton == null){return;}
                binding.sendCodeButton.setText("重新获取(" + msg.what + "s)");
                // msg.what is the number of seconds left. At 0, the "(0s)" text just set is
                // replaced by the original label and the button is enabled again.
                if(msg.what <= 0){
                    binding.sendCodeButton.setText("获取验证码");
                    binding.sendCodeButton.setEnabled(true);
                }
            }
        };

        binding.sendCodeButton.setEnabled(false);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            // Counter kept across runs of this task: each run posts the current value and then
            // decrements it, so the messages carry 60, 59, ..., 0.
            int i = 60;

            @Override
            public void run() {
                android.os.Message message = new android.os.Message();
                message.what = i--;

                handler.sendMessage(message);

                // After 0 is posted, the counter drops to -1 and the task cancels itself, having
                // run 61 times.
                if(i < 0){
                    cancel();
                }
            }
        };
        // The first run comes after 1 ms and then one every 1000 ms, so the label counts down
        // about once a second from 60.
        timer.schedule(timerTask, 1, 1000);
    }

    @Override
    public void onDestroy() {
        // Dismisses the keyboard before the base teardown runs.
        hideSoftInput();

        super.onDestroy();
    }

    private void resetPassword(View v) {
        String mobile = binding.mobileInput.getText().toString().trim();
        String verifyCode = binding.codeInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString().trim();
        String confirmPassword = binding.confirmPasswordInput.getText().toString().trim();

        // Presence and length are checked, and confirm must match the password.
        if(TextUtils.isEmpty(mobile)){
            showMsg("请输入手机号码！");
            return;
        }

        if(TextUtils.isEmpty(verifyCode)){
            showMsg("请输入验证码！");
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

        if(TextUtils.isEmpty(confirmPassword)){
            showMsg("请输入确认密码！");
            return;
        }

        if(!AppUtils.isValidPassword(confirmPassword)){
            showMsg("确认密码,限制输入6-20位！");
            return;
        }

        // Exact, case-sensitive comparison of the trimmed strings, so "abc123" and "abc123 " match
        // once the space is trimmed.
        if(!password.equals(confirmPassword)){
            showMsg("两次输入的密码不一致！");
            return;
        }

        // 提交改密码请求
        mPresenter.resetPasswordByMobile(mobile, verifyCode, password, success -> {
            if(success) {
                ISupportFragment fg = getPreFragment();
                if(fg != null && fg instanceof LoginFragment){
                    // popTo with false leaves the LoginFragment as the visible screen. On failure
                    // the form stays open for a retry.
                    popTo(fg.getClass(), false);
                } else {
                    pop();
                }
            }
        });
    }

    private void requestSmsCode(View v) {
        String mobile = binding.mobileInput.getText().toString().trim();
        if(TextUtils.isEmpty(mobile)){
            showMsg("请输入手机号码！");
            return;
        }

        // The button is disabled before the request so a second code cannot be asked for while one
        // is pending. Failure enables it again; success hands over to startCountdown.
        binding.sendCodeButton.setEnabled(false);
        // The fixed string "FINDPASSWORDMOBILE" is passed as the cordCode argument.
        mPresenter.sendVerifyCode(mobile, "FINDPASSWORDMOBILE", success -> {
            if(success) {
                startCountdown();
            } else {
                binding.sendCodeButton.setEnabled(true);
            }
        });
    }
}
