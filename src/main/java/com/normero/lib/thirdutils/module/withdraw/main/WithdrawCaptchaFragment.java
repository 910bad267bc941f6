/*
 * Collects a four-character SMS code for a withdrawal. As soon as the view is set up it requests a
 * code for the phone number from the arguments and starts a 30-second countdown on the resend
 * label. Typed characters are mirrored into four display boxes. Tapping the button hands the code
 * to the WithdrawCallBack and pops the fragment. The presenter is created with no view, and its
 * API config is rebuilt by reflection from the class name stored in the arguments.
 */
package com.normero.lib.thirdutils.module.withdraw.main;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.databinding.LibThirdWithdrawWaitFragmentBinding;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseFragment;

import io.reactivex.functions.Consumer;

public class WithdrawCaptchaFragment extends BaseFragment<WithdrawPresenter, WithdrawModule> {
    private static final String TAG = "CaptchaWaitNormeroFragment";
    public static final String KEY_API_CONFIG = "_KEY_API_CONFIG";
    private static final String BIND_INTENT_TAG = "bind_intent";
    private static String KEY_PHONE_NUM = "_key_phoneNum";

    private LibThirdWithdrawWaitFragmentBinding mViewBinding;

    private String mPhoneNum;//手机号

    private VerifyTimeCounter mVerifyTimeCounter;//开启定时器更新验证码

    //验证码输入框文字动态变化监听
    TextWatcher myTextTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            try {

                // Spaces are stripped, then each box shows one character by index. For example,
                // "12 3" becomes "123", which fills boxes one to three and leaves the fourth
                // empty. Any exception is discarded.
                String str = (mViewBinding.mCodeET.getText() != null ? mViewBinding.mCodeET.getText().toString().replaceAll(" ", "") : "");

                mViewBinding.sms01Id.setText(TextUtils.isEmpty(str) || str.length() <= 0 ? "" : str.substring(0, 1));
                mViewBinding.sms02Id.setText(TextUtils.isEmpty(str) || str.length() <= 1 ? "" : str.substring(1, 2));
                mViewBinding.sms03Id.setText(TextUtils.isEmpty(str) || str.length() <= 2 ? "" : str.substring(2, 3));
                mViewBinding.sms04Id.setText(TextUtils.isEmpty(str) || str.length() <= 3 ? "" : str.substring(3, 4));

            } catch (Exception e) {


            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };
    /**
     * The callback is held only in this field, not in the arguments Bundle, so it is set only
     * through getInstance or setWithdrawCallBack.
     */
    private WithdrawCallBack withdrawCallBack;

    public static WithdrawCaptchaFragment getInstance(IApiConfig config, WithdrawCallBack callBack, String phoneNum) {
        WithdrawCaptchaFragment captchaFragment = new WithdrawCaptchaFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PHONE_NUM, phoneNum);
        bundle.putString(KEY_API_CONFIG, config.getClass().getName());

        captchaFragment.setArguments(bundle);
        captchaFragment.setWithdrawCallBack(callBack);
        return captchaFragment;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.lib_third_withdraw_wait_fragment;
    }

    @Override
    protected void initPresenter() {
        //初始化
        mPresenter.setVM(mContext, null, mModel);

        try {
            // The class named in the arguments needs a public no-argument constructor. On failure
            // the stack trace is printed and the presenter keeps no config from this call.
            mPresenter.setApiConfig((IApiConfig) Class.forName(getArguments().getString(KEY_API_CONFIG))
                    .getConstructor()
                    .newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(ViewDataBinding viewBinding) {
        mViewBinding = (LibThirdWithdrawWaitFragmentBinding) viewBinding;
        mViewBinding.mCodeET.requestFocus();
        // The phone number must be read before sendSms, because the request uses it.
        mPhoneNum = getArguments().getString(KEY_PHONE_NUM);
        sendSms();
        mViewBinding.mNextBtn.setText("提现");
        mViewBinding.mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mViewBinding.mCodeET.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showSnackbar("请输入验证码!");
                    return;
                }

                // The trimmed code must be exactly four characters, so "123" shows the error
                // message. With no callback set, a valid code does nothing and the fragment stays
                // open.
                if (!TextUtils.isEmpty(code) && code.length() == 4) {
                    if (withdrawCallBack != null) {
                        withdrawCallBack.codeCallBack(code);
                        pop();
                    }
                } else {
                    showSnackbar("请输入正确验证码!");
                }

            }
        });

        if (!TextUtils.isEmpty(mPhoneNum)) {
            mViewBinding.sendSmsTitleId.setText("+86" + mPhoneNum);
        } else {
            mViewBinding.sendSmsTitleId.setText("");
        }
        mViewBinding.mCodeET.addTextChangedListener(myTextTextWatcher);
        // Resend is not blocked during the countdown, so tapping it sends another request and
        // restarts the 30-second counter.
        mViewBinding.smsLoginResendId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });
        mViewBinding.titleLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the counter first, so the timer does not keep ticking against this fragment's
        // views once it is destroyed.
        stopTimeCounter();
        super.onDestroy();
    }

    /**
     * 获取验证码
     */

    private void sendSms() {
        // The counter starts right after the request is issued, whatever the result. The result
        // consumer hides the progress and shows a message only when it receives false.
        showWaitProgress();

        mPresenter.getVerificationCode(mPhoneNum, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                hideWaitProgress();
                if (!aBoolean) {
                    showMsg("验证码获取失败，请稍候重试！");
                }
            }
        });
        startTimeCounter();
    }

    /**
     * Nothing is shown when the fragment has no view, and any exception from Snackbar is
     * discarded.
     */
    private void showSnackbar(String message) {
        try {
            if (getView() != null) {
                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 开始计时器，计算发送消息间隔
     */
    private void startTimeCounter() {
        // Any running counter is cancelled so that only one counter updates the label. After this
        // block the field is null in every case, so the next check always passes.
        if (mVerifyTimeCounter != null) {
            //不为空则释放资源
            mVerifyTimeCounter.cancel();
            mVerifyTimeCounter = null;
        }

        if (mVerifyTimeCounter == null) {
            //创建并开启定时器更新验证码
            mVerifyTimeCounter = new VerifyTimeCounter(30 * 1000, 1000);
            mVerifyTimeCounter.start();
        }
    }


    private void stopTimeCounter() {
        if (mVerifyTimeCounter != null) {
            //不为空则释放资源
            mVerifyTimeCounter.stop();
            mVerifyTimeCounter = null;
        }
    }

    /*-------------------------------- ↓↓↓ VIEW层 ↓↓↓ ----------------------------------*/

    @Override
    public void showMsg(String msg) {
        //错误，立即取消等待。
        hideWaitProgress();
        // Progress is hidden first, so a failed code request also ends the spinner shown by
        // sendSms.
        showSnackbar(msg);
    }

    /**
     * 内部类 -----------验证码计时器
     */
    private class VerifyTimeCounter extends CountDownTimer {

        public VerifyTimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the tip and the resend label before cancelling, since a cancelled
         * CountDownTimer does not call onFinish.
         */
        private void stop() {
            mViewBinding.mProtocolTip.setVisibility(View.VISIBLE);
            mViewBinding.smsLoginResendId.setText("重新发送");
            cancel();
        }

        @Override
        public void onFinish() {
            mViewBinding.mProtocolTip.setVisibility(View.VISIBLE);
            mViewBinding.smsLoginResendId.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the update when the resend view is absent from the binding.
            if (mViewBinding.smsLoginResendId == null)
                return;
            mViewBinding.mProtocolTip.setVisibility(View.GONE);
            mViewBinding.smsLoginResendId.setText("" + millisUntilFinished / 1000 + "秒后重新获取");
        }
    }

    public void setWithdrawCallBack(WithdrawCallBack withdrawCallBack) {
        this.withdrawCallBack = withdrawCallBack;
    }
}
