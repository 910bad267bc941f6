/*
 * Shows the withdrawable balance and a two-column grid of fixed withdrawal amounts, in personal or
 * organization mode depending on the arguments. On setup it requests the balance (personal or
 * organization) and the amount list. The presenter reports back through loadWithdrawMoney,
 * loadWithdrawConfig, onSelectWithdrawConfig and withDrawSuc. A withdrawal walks through three
 * screens in order: the amount is checked against the stored balance, WithdrawAccountFragment
 * returns an account and name, and WithdrawCaptchaFragment returns an SMS code. Only then does
 * presenter.withDraw run. The balance string, the amount list and the selected amount are shared
 * between these callbacks and the button handler.
 */
package com.normero.lib.thirdutils.module.withdraw.main;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.databinding.LibThirdWithdrawFragmentBinding;
import com.normero.lib.thirdutils.module.withdraw.account.WithdrawAccountCallBack;
import com.normero.lib.thirdutils.module.withdraw.account.WithdrawAccountFragment;
import com.normero.lib.thirdutils.module.withdraw.record.WithdrawRecordFragment;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;

import java.text.DecimalFormat;
import java.util.List;

public final class WithdrawFragment extends BaseFragment<WithdrawPresenter, WithdrawModule>
        implements WithdrawContract.View {
    /**
     * These keys serve both as WithdrawActivity's Intent extras and as this fragment's arguments.
     */
    static final String KEY_API_CONFIG = "_KEY_API_CONFIG";
    static final String KEY_ORG_ID = "_KEY_ORG_ID";
    static final String KEY_PHONE_NUM = "_key_phoneNum";
    static final String KEY_IS_ORG = "_isOrg";

    private LibThirdWithdrawFragmentBinding mViewBinding;
    private List<WithdrawModel> mWithdrawModelList;
    private WithdrawModel mCurrentWithdrawModel;
    private String mOrgID;
    private String mPhoneNum;
    private boolean isOrg;
    /**
     * Stays "0" until loadWithdrawMoney runs, so any positive amount fails the balance check
     * before the balance has arrived.
     */
    private String balance = "0";

    private String formatMoney(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }

        // For example, "12.5" becomes "12.50" and "0.456" becomes "0.46". An empty input returns
        // "0" rather than "0.00".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");

        return decimalFormat.format(Double.valueOf(price));
    }

    /**
     * Personal mode. The config is stored by class name and rebuilt in initPresenter through its
     * no-argument constructor.
     */
    public static WithdrawFragment getInstance(IApiConfig config, String phoneNum) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_API_CONFIG, config.getClass().getName());
        bundle.putString(KEY_PHONE_NUM, phoneNum);
        bundle.putBoolean(KEY_IS_ORG, false);
        WithdrawFragment captchaFragment = new WithdrawFragment();
        captchaFragment.setArguments(bundle);
        return captchaFragment;
    }

    public static WithdrawFragment getInstance(IApiConfig config, String orgID, String phoneNum) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORG_ID, orgID);
        bundle.putString(KEY_API_CONFIG, config.getClass().getName());
        bundle.putString(KEY_PHONE_NUM, phoneNum);
        bundle.putBoolean(KEY_IS_ORG, true);
        WithdrawFragment captchaFragment = new WithdrawFragment();
        captchaFragment.setArguments(bundle);
        return captchaFragment;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.lib_third_withdraw_fragment;
    }

    @Override
    public void initPresenter() {
        // Passing this fragment as the view lets the presenter deliver results to the View methods
        // below.
        mPresenter.setVM(mContext, this, mModel);

        try {
            mPresenter.setApiConfig((IApiConfig) Class.forName(getArguments().getString(KEY_API_CONFIG))
                    .getConstructor()
                    .newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(ViewDataBinding viewBinding) {
        mViewBinding = (LibThirdWithdrawFragmentBinding) viewBinding;
        mViewBinding.mHeadLayout.actionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mViewBinding.mHeadLayout.actionbarTitle.setText("申请提现");

        isOrg = getArguments().getBoolean(KEY_IS_ORG);
        // Defaults to an empty string, so personal mode gets "" rather than null.
        mOrgID = getArguments().getString(KEY_ORG_ID, "");
        mPhoneNum = getArguments().getString(KEY_PHONE_NUM);

        // Organization mode without an ID leaves the screen before any request is made.
        if (TextUtils.isEmpty(mOrgID) && isOrg) {
            showMsg("无法获取机构信息！");
            pop();
            return;
        }

        mViewBinding.mWithdrawRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In organization mode the record screen is scoped to the organization ID.
                start(isOrg ? WithdrawRecordFragment.getInstance(mPresenter.getApiConfig(), mOrgID)
                        : WithdrawRecordFragment.getInstance(mPresenter.getApiConfig()));

            }
        });

        if (isOrg) {
            mPresenter.getOrgDetails(mOrgID);
        } else {
            mPresenter.getBlance();
        }
        // The amount list is requested in both modes.
        mPresenter.getWithdrawConfig();

        BaseGridLayoutManager gridLayoutLayoutManager = new BaseGridLayoutManager(mContext, 2);
        gridLayoutLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Every cell spans one of the two columns, so the grid shows two amounts per row.
                return 1;
            }
        });
        mViewBinding.mWithdrawRV.setLayoutManager(gridLayoutLayoutManager);
        mViewBinding.mWithdrawRV
                .setItemView(WithdrawVH.class)
                .setFooterView(null)
                .setPresenter(mPresenter);

        mViewBinding.mWithdrawBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ProcessUtil.isProcessing()) {
                    return;
                }
                //申请提现

                //判断提现金额是否为0，是则不具备申请提现能力
                String amount = mCurrentWithdrawModel != null ? mCurrentWithdrawModel.code : null;
                double money = 0;
                try {
                    money = Double.valueOf(amount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //不具备提现能力：如果金额为0或者余额不足
                if (!(Double.valueOf(balance) >= money && money > 0)) {
                    showMsg("余额不足");
                    return;
                }

                final String finalMoney = "" + money;
                //具备申请提现能力->显示账户管理界面
                start(WithdrawAccountFragment.getInstance(new WithdrawAccountCallBack() {
                    @Override
                    public void withdrawAccountCallBack(String email, String name) {
                        start(WithdrawCaptchaFragment.getInstance(mPresenter.getApiConfig(), new WithdrawCallBack() {
                            @Override
                            public void codeCallBack(String code) {
                                //短信回调，进行提现

                                if (isOrg) {
                                    // The org ID is checked again at submit time, so an
                                    // organization withdrawal is never sent without an ID.
                                    if (TextUtils.isEmpty(mOrgID)) {
                                        showMsg("机构信息异常，无法提现！");
                                        return;
                                    }
                                    mPresenter.withDraw(finalMoney, email, name, code, mOrgID);
                                } else {
                                    mPresenter.withDraw(finalMoney, email, name, code, null);
                                }

                            }
                        }, mPhoneNum));
                    }
                }));

            }
        });


    }

    /*---------------------------------- ↓↓↓ VIEW层 ↓↓↓ ------------------------------------*/

    @Override
    public void loadWithdrawConfig(List<WithdrawModel> mWithdrawModelList) {

        // The first amount is pre-selected, so the button works without a tap on the grid. An
        // empty or null list leaves any earlier selection as it was.
        this.mWithdrawModelList = mWithdrawModelList;

        //默认提现配置
        if (mWithdrawModelList != null && !mWithdrawModelList.isEmpty()) {
            mCurrentWithdrawModel = mWithdrawModelList.get(0);
            mCurrentWithdrawModel.isSelected = true;

            mViewBinding.mWithdrawRV.replaceData(mWithdrawModelList);

        } else {
            showMsg("没有获取到充值金额的数据，请稍后重试!");
        }
    }

    @Override
    public void loadWithdrawMoney(WithdrawMoneyBean withdrawMoneyBean) {

        //加载余额
        balance = withdrawMoneyBean != null && !TextUtils.isEmpty(withdrawMoneyBean.balance) ? withdrawMoneyBean.balance : "0";
        if (mViewBinding != null) {
            mViewBinding.mMoneyTV.setText(formatMoney(balance));
        }

    }

    @Override
    public void onSelectWithdrawConfig(WithdrawModel withdrawModel) {
        //选中提现配置
        mCurrentWithdrawModel = withdrawModel;
        // A null selection clears the current amount but leaves the list's flags unchanged.
        // Otherwise every flag is cleared so that only the chosen model stays selected.
        if (mCurrentWithdrawModel != null) {
            //去除其他model的选中状态，选中当前model
            if (mWithdrawModelList != null && !mWithdrawModelList.isEmpty()) {
                for (WithdrawModel model : mWithdrawModelList) {
                    model.isSelected = false;
                }
            }

            mCurrentWithdrawModel.isSelected = true;
        }

    }

    @Override
    public void showMsg(String msg) {
        // Messages are dropped when the fragment has no view.
        if (getView() != null) {
            Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void withDrawSuc(boolean bSuc) {
        if (bSuc) {
            // The label is set from the stored balance string, not re-fetched and not passed
            // through formatMoney. The event is then posted and the success screen started. A
            // false result does nothing.
            mViewBinding.mMoneyTV.setText(String.valueOf(balance));
            EventBus.getInstance().postEvent(new WithdrawStatusEvent(true));
            start(WithdrawSucFragment.getInstance());
        }
    }
}
