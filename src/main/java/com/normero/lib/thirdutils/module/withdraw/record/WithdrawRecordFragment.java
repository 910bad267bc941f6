/*
 * Shows a withdrawal history screen with three money totals above a list of records, for either
 * the user or an institution. The static getInstance methods put the API config class name, the
 * org flag and the institution id into the arguments. initPresenter rebuilds the config from that
 * name and hands it to the presenter, and initView then starts the load whose result arrives in
 * loadWithdrawRecordInfo. A refresh key on mRxManage lets onPostRefershData run the same load
 * again until onDestroyView clears it.
 */
package com.normero.lib.thirdutils.module.withdraw.record;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.databinding.LibThirdWithdrawRecordFragmentBinding;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxManage;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;

public final class WithdrawRecordFragment extends BaseFragment<WithdrawRecordPresenter, WithdrawRecordModule>  implements WithdrawRecordContract.View
{
    private LibThirdWithdrawRecordFragmentBinding mViewBinding;
    static final String KEY_IS_ORG = "_isOrg";
    public static final String KEY_ORG_ID = "_KEY_ORG_ID";
    public static final String KEY_API_CONFIG = "_KEY_API_CONFIG";
    private static final String REFERSH_DATA = "_WITHDRAWRECORDFRAGMENT_REFERSH_DATA";
    @Override
    protected int getContentViewID()
    {
        return R.layout.lib_third_withdraw_record_fragment;
    }
    private RxManage mRxManage = new RxManage();
    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext,this,mModel);
        try
        {
            // Only the config's class name travels in the arguments, so the config class needs a
            // public no-argument constructor and no state from the passed instance carries over;
            // if creation fails, the trace is printed and no config is set.
            mPresenter.setApiConfig((IApiConfig) Class.forName(getArguments().getString(KEY_API_CONFIG)).getConstructor().newInstance());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView(ViewDataBinding viewBinding)
    {
        this.mViewBinding = (LibThirdWithdrawRecordFragmentBinding) viewBinding;
        EventBus.getInstance().register(this);
        mViewBinding.mHeadLayout.actionbarTitle.setText("提现记录");
        mViewBinding.mHeadLayout.actionbarBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pop();
            }
        });

        final boolean isOrg = getArguments().getBoolean(KEY_IS_ORG);
        final String orgID = getArguments().getString(KEY_ORG_ID,"");
        // Institution mode needs an id: with isOrg true and an empty or missing id, the screen
        // shows a message and closes before any request is made.
        if(TextUtils.isEmpty(orgID)&&isOrg)
        {
            showMsg("无法获取机构信息！");
            pop();
            return;
        }
        mViewBinding.tRecyclerView.setItemView(WithdrawRecordVH.class).setFooterView(null).setPresenter(mPresenter);
        mPresenter.onInitData(isOrg,orgID);
        // Each later refresh post reloads with the same flag and id captured above.
        onRegisterBus(new Consumer()
        {
            @Override
            public void accept(Object o) throws Exception
            {
                mPresenter.onInitData(isOrg,orgID);
            }
        });

    }

    @Override
    public void loadWithdrawRecordInfo(WithdrawRecordInfo data)
    {
        // A null response shows "0.0" in all three totals.
        mViewBinding.mMoneyLayout.mConcessionalTV.setText(data == null?"0.0":formatMoney(data.withdraw_complete));
        mViewBinding.mMoneyLayout.mIndentTV.setText(data == null?"0.0":formatMoney(data.withdraw_process));
        mViewBinding.mMoneyLayout.mIntegralTV.setText(data == null?"0.0":formatMoney(data.total_benefit));
        // Rows are replaced only when a detail list arrives, so otherwise the rows already shown
        // stay.
        if (data!=null && data.detail!=null)
        {
            mViewBinding.tRecyclerView.replaceData(data.detail);
        }
    }
    /**
     * Keeps one decimal place and at least one integer digit, e.g. 12.34f gives "12.3" and 0f
     * gives "0.0".
     */
    private String formatMoney(float number) {// 保留一位小数
        DecimalFormat decimalFormat = new DecimalFormat("######0.0");

        return decimalFormat.format(Double.valueOf(number));
    }
    public static WithdrawRecordFragment getInstance(IApiConfig apiConfig)
    {
        Bundle args = new Bundle();
        args.putString(KEY_API_CONFIG,apiConfig.getClass().getName());
        args.putBoolean(KEY_IS_ORG,false);
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WithdrawRecordFragment getInstance(IApiConfig apiConfig,String institutionId)
    {
        Bundle args = new Bundle();
        args.putString(KEY_ORG_ID, institutionId);
        args.putString(KEY_API_CONFIG,apiConfig.getClass().getName());
        args.putBoolean(KEY_IS_ORG,true);
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Called from WithdrawRecordBean.getPageAt; posts the refresh key with no payload, and the
     * consumer registered through onRegisterBus reloads the data.
     */
    public static final void onPostRefershData()
    {
        new RxManage().post(REFERSH_DATA,null);
    }
    private void onRegisterBus(Consumer action1)
    {
        mRxManage.on(REFERSH_DATA, action1);
    }
    @Override
    public void onDestroyView()
    {
        EventBus.getInstance().unregister(this);
        // Clearing drops the refresh consumer, so a refresh posted after the view is gone no
        // longer triggers a load into this binding.
        if(mRxManage!=null)
        {
            mRxManage.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void showMsg(String msg)
    {
        Toast.makeText(mContext,msg, Toast.LENGTH_SHORT).show();
    }

}
