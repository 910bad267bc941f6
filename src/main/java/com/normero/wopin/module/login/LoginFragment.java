/*
 * Drives the login screen, offering password login, SMS-code login and third-party authorization,
 * and hands each request to LoginPresenter, closing the fragment with pop() when the presenter
 * reports success. initView wires the top bar, buttons, clear icons and radio group, and
 * onLoginClick later reads which radio button is checked to choose the matching phone and secret
 * fields. The SMS path first asks for a code through sendVerifyCode and then runs startCountdown,
 * where a Timer thread feeds a Handler that relabels and finally re-enables the code button. A
 * third-party result that the presenter reports as null opens a dialog leading to
 * LoginRegisterFragment or LoginBindFragment.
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
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.databinding.LoginFragmentBinding;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.utils.StringUtils;
import com.normero.wopin.module.view.SimpleTextWatcher;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@ActivityFragmentInject(
        contentViewId = R.layout.login_fragment
)
public final class LoginFragment extends BaseFragment<LoginPresenter, LoginModule> implements LoginContract.LoginView {
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    private LoginFragmentBinding binding;
    /**
     * Holds the Timer created by the latest startCountdown call; each call replaces it.
     */
    private Timer timer;

    @Override
    public void initPresenter() {
        // Gives the presenter the context, this view and the model instance, which its later login
        // calls rely on.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        // Kept in a field because the click handlers read the input fields from it long after
        // initView returns.
        this.binding = (LoginFragmentBinding) binding;

        this.binding.topBar.actionbarBack.setImageResource(R.drawable.top_close);
        this.binding.topBar.actionbarBack.setOnClickListener(view -> pop());
        this.binding.topBar.actionbarTitle.setText("登录");

        this.binding.loginBtn.setOnClickListener(view -> onLoginClick(view));
        this.binding.weixinLoginBtn.setOnClickListener(view -> onWeixinLoginClick(view));
        this.binding.registerBtn.setOnClickListener(view -> onRegisterClick(view));
        this.binding.registerBtn.setOnClickListener(view -> onRegisterClick(view));
        this.binding.forgetPasswordBtn.setOnClickListener(view -> onForgetPasswordClick(view));
        this.binding.codeBtn.setOnClickListener(view -> onSendCodeClick(view));

        this.binding.passwordPhoneCloseImage.setOnClickListener(view -> this.binding.passwordPhoneEdit.setText(""));
        // Shows the clear icon only while the phone field holds text; INVISIBLE rather than GONE
        // keeps the row's layout from shifting when the icon toggles.
        this.binding.passwordPhoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                LoginFragment.this.binding.passwordPhoneCloseImage.setVisibility(!TextUtils.isEmpty(LoginFragment.this.binding.passwordPhoneEdit.getText().toString()) ? View.VISIBLE : View.INVISIBLE);
            }
        });

        this.binding.codePhoneCloseImage.setOnClickListener(view -> this.binding.codePhoneEdit.setText(""));
        this.binding.codePhoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                LoginFragment.this.binding.codePhoneCloseImage.setVisibility(!TextUtils.isEmpty(LoginFragment.this.binding.codePhoneEdit.getText().toString()) ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // Only one of the two input layouts is shown at a time, and onLoginClick switches on the
        // same checked id, so the fields it validates match the layout this listener made visible.
        this.binding.loginTypeGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.mPasswordRB:
                    this.binding.codeLoginLayout.setVisibility(View.GONE);
                    this.binding.passwordLoginLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.mCodeRB:
                    this.binding.codeLoginLayout.setVisibility(View.VISIBLE);
                    this.binding.passwordLoginLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Validates the fields of the checked login mode in the order phone, then secret, then
     * (password mode only) AppUtils.isValidPassword, and keeps the first failing prompt in msg.
     * Once a request is sent the method returns without a prompt; the presenter callback pops the
     * fragment on success and leaves it open otherwise.
     */
    private void onLoginClick(View view) {
        String msg = "";
        switch (binding.loginTypeGroup.getCheckedRadioButtonId()) {
            case R.id.mPasswordRB:
                String phone = binding.passwordPhoneEdit.getText().toString().trim();
                String pwd = binding.passwordEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(pwd)) {
                        if (AppUtils.isValidPassword(pwd)) {
                            mPresenter.loginWithoutCode2(phone, pwd, success -> {
                                if (success) {
                                    pop();
                                }
                            });
                            // Returning here skips the showMsg below, which is reached only when
                            // validation failed.
                            return;
                        } else {
                            msg = "密码,限制输入6-20位！";
                        }
                    } else {
                        msg = "请输入密码！";
                    }
                } else {
                    msg = "请输入手机号码！";
                }
                break;
            case R.id.mCodeRB:
                String phone_code = binding.codePhoneEdit.getText().toString().trim();
                String code = binding.codeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(phone_code)) {
                    if (!TextUtils.isEmpty(code)) {
                        mPresenter.loginWithCode(phone_code, code, success -> {
                            if (success) {
                                pop();
                            }
                        });
                        return;
                    } else {
                        msg = "请输入验证码！";
                    }
                } else {
                    msg = "请输入手机号码！";
                }
                break;
            default:
                // With no radio button checked (getCheckedRadioButtonId gives -1) or an unknown id
                // there is nothing to validate and no message is shown.
                return;
        }
        showMsg(msg);
    }

    /**
     * The progress indicator stays up until authorization errors, is cancelled, or the
     * loginWithConnect callback runs. The uid from the result map goes through
     * StringUtils.toSafeString and is sent with connect type 3 as the string "3".
     */
    private void onWeixinLoginClick(View view) {
        showWaitProgress();
        ShareLoginHelper.authorize(_mActivity, SHARE_MEDIA.WEIXIN, new ShareLoginHelper.ShareLoginCallback() {
            @Override
            public void onSuccess(Map<String, String> result) {
                mPresenter.loginWithConnect(String.valueOf(3), StringUtils.toSafeString(result.get("uid")), success -> {
                    hideWaitProgress();
                    // The callback's Boolean has three outcomes: true pops the screen, null opens
                    // the register-or-bind dialog with the uid, screen name and avatar URL from
                    // the authorization result, and false only dismisses the progress.
                    if (success != null && success) {
                        pop();
                    } else {
                        if (success == null) {
                            showBindOrRegisterDialog(StringUtils.toSafeString(result.get("uid")),result.get("screen_name"),result.get("profile_image_url"),3);
                        }
                    }
                });
            }

            @Override
            public void onError2() {
                hideWaitProgress();
            }

            @Override
            public void onCancel2() {
                hideWaitProgress();
            }
        });
    }

    private void onRegisterClick(View view) {
        start(LoginRegisterFragment.newInstance());
    }

    private void onForgetPasswordClick(View view) {
        start(LoginForgetFragment.newInstance());
    }

    /**
     * Requires a non-empty number of at least 11 characters before asking for a code. The button
     * is disabled before the request so repeated taps cannot send again while it is pending, and
     * it is re-enabled only if the presenter reports failure; on success startCountdown keeps it
     * disabled.
     */
    private void onSendCodeClick(View view) {
        String phone = binding.codePhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号码！");
        } else if (phone.length() < 11) {
            showMsg("请输入正确的手机号码！");
        } else {
            binding.codeBtn.setEnabled(false);
            mPresenter.sendVerifyCode(phone, "CHECKMOBILE", success -> {
                if (success) {
                    startCountdown();
                } else {
                    binding.codeBtn.setEnabled(true);
                }
            });
        }
    }

    /**
     * The TimerTask runs on the Timer's background thread, so it only posts the remaining seconds
     * as Message.what and leaves the button to the Handler, which is bound to the Looper of the
     * thread calling this method. Trace: the first run after 1 ms posts 60 and leaves i at 59;
     * runs follow every 1000 ms, so the 61st posts 0, leaves i at -1 and cancels the task, and the
     * Handler then restores the label, colour and enabled state.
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
                // Grey while counting; the branch below switches back to the normal colour when
                // the count reaches 0.
                binding.codeBtn.setTextColor(_mActivity.getResources().getColor(R.color.gray_83_text));
                if (msg.what <= 0) {
                    binding.codeBtn.setTextColor(_mActivity.getResources().getColor(R.color.black_light_text));
                    binding.codeBtn.setText("获取验证码");
                    binding.codeBtn.setEnabled(true);
                }
            }
        };


        // Disabled here as well, so the button stays off through the countdown whether or not the
        // caller already disabled it.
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
     * The register choice forwards connectId, nickname, headUrl and connectType to
     * LoginRegisterFragment, whose arguments then switch it into its connect mode; the bind choice
     * passes only the id and type.
     */
    private void showBindOrRegisterDialog(String connectId, String nickname, String headUrl, int connectType) {
        AppUtils.showCustomConfirmDialog("您尚未绑定平台账号！", mContext, "注册账号", () -> {
            //注册
            start(LoginRegisterFragment.newInstance(connectId,nickname,headUrl,connectType));
        }, "绑定账号", () -> {
            //绑定
            start(LoginBindFragment.newInstance(connectId,connectType));
        });
    }

    @Override
    public void onDestroy() {
        // The soft keyboard is hidden before the base destroy runs so it does not stay open after
        // this screen leaves.
        hideSoftInput();
        super.onDestroy();
    }
}
