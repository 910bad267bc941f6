/*
 * Shows a wallet top-up screen: it asks the presenter for the preset amounts and for whether a
 * typed amount is allowed, lists the presets in a two-column grid, and turns the chosen or typed
 * amount into an order. Several members share state: the preset list, the current preset, and the
 * org flag and ID. The text watcher, the grid's selection callback and the pay button all read or
 * change that state. Typing clears the preset selection, and emptying the field selects the first
 * preset again. A created order opens the payment screen, and a successful payment event from the
 * event bus is posted again as a recharge status event.
 */
package com.normero.lib.thirdutils.module.recharge;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.databinding.LibThirdRechargeFragmentBinding;
import com.normero.lib.thirdutils.module.payment.PayActivity;
import com.normero.lib.thirdutils.module.payment.PayOrderTypes;
import com.normero.lib.thirdutils.module.payment.PayStatusEvent;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;
import com.google.common.eventbus.Subscribe;

import java.util.List;

/**
 * 钱包充值
 */
public final class RechargeMoneyFragment extends BaseFragment<RechargeMoneyPresenter, RechargeMoneyModule> implements RechargeMoneyContract.View {

    public static final String KEY_ORG_ID = "_KEY_ORG_ID";//机构ID
    /**
     * Holds the config's class name, not the object, so initPresenter can rebuild it by
     * reflection.
     */
    static final String KEY_API_CONFIG = "_KEY_API_CONFIG";//接口配置类名
    static final String KEY_IS_ORG = "_isOrg";//是否是机构


    private LibThirdRechargeFragmentBinding mViewBinding;
    private List<RechargeModel> mRechargeModelList;//充值金额配置
    /**
     * The preset last chosen, used by the pay button only when the custom field is empty; each
     * load sets it to the first preset.
     */
    private RechargeModel mCurrentRechargeModel;
    private boolean isOrg;//是否是机构
    /**
     * Read with an empty default, so it is the empty string for personal recharges; it is sent as
     * institution_id in both modes.
     */
    private String mOrgID;//机构ID


    /**
     * Personal mode: no org ID is stored, so later reads give the empty default. Only the config's
     * class name travels in the arguments, so that class needs a public no-argument constructor.
     */
    public static RechargeMoneyFragment getInstance(IApiConfig iApiConfig) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_API_CONFIG, iApiConfig.getClass().getName());
        bundle.putBoolean(KEY_IS_ORG, false);
        RechargeMoneyFragment fragment = new RechargeMoneyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Organisation mode; initView closes the fragment again if orgID is empty.
     */
    public static RechargeMoneyFragment getInstance(@NonNull IApiConfig iApiConfig, @NonNull String orgID) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORG_ID, orgID);
        bundle.putString(KEY_API_CONFIG, iApiConfig.getClass().getName());
        bundle.putBoolean(KEY_IS_ORG, true);
        RechargeMoneyFragment fragment = new RechargeMoneyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.lib_third_recharge_fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
        //创建apiConfig
        try {
            // Rebuilds the config from the stored class name through its public no-argument
            // constructor; if that fails the trace is printed and the presenter gets no config.
            mPresenter.setApiConfig((IApiConfig) Class.forName(getArguments().getString(KEY_API_CONFIG)).getConstructor().newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        // Registered here and released in onDestroy, which also covers the early return below.
        EventBus.getInstance().register(this);//注册事件
        mViewBinding = (LibThirdRechargeFragmentBinding) viewDataBinding;
        //初始化标题
        mViewBinding.mHeadLayout.actionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mViewBinding.mHeadLayout.actionbarTitle.setText("钱包充值");


        //充值协议
        mViewBinding.mRechargeProtocolLL.setVisibility(View.GONE);
        mViewBinding.mRechargeProtocolTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //初始化
        isOrg = getArguments().getBoolean(KEY_IS_ORG);
        mOrgID = getArguments().getString(KEY_ORG_ID, "");
        // Org mode needs an ID, so this path shows a message and closes before any request is
        // made.
        if (TextUtils.isEmpty(mOrgID) && isOrg) {
            showMsg("无法获取机构信息！");
            pop();
            return;
        }
        mViewBinding.mRechargeCostomET.setVisibility(View.GONE);//默认不显示自定义金额的输入框

        //请求数据
        mPresenter.getRechargeConfig();//获取充值金额配置
        mPresenter.isCustomRechargeEnable();//自定义充值是否可用

        //初始化RecyclerView
        mViewBinding.mRechargeRV.setItemView(RechargeVH.class).setFooterView(null).setPresenter(mPresenter);
        BaseGridLayoutManager baseGridLayoutManager = new BaseGridLayoutManager(mContext, 2);
        // Every cell takes one of the two spans, giving two presets per row.
        baseGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mViewBinding.mRechargeRV.setLayoutManager(baseGridLayoutManager);


        //输入自定义金额后，清空选中数据
        mViewBinding.mRechargeCostomET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //nothing to do
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptied field: reloading the kept list selects the first preset again and
                // refreshes the grid; a null or empty list shows the no-data message instead.
                if (TextUtils.isEmpty(s)) {
                    loadRechargeConfig(mRechargeModelList);
                    return;
                }
                // Any typed text deselects every preset so the grid shows no choice, while
                // mCurrentRechargeModel is left as it was; the pay button ignores it while the
                // field has text.
                if (mRechargeModelList != null && !mRechargeModelList.isEmpty()) {
                    for (RechargeModel model : mRechargeModelList) {
                        model.isSelected = false;
                    }
                }
                if (mViewBinding != null && mViewBinding.mRechargeRV != null && mViewBinding.mRechargeRV.getAdapter() != null) {
                    mViewBinding.mRechargeRV.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //nothing to do
            }
        });


        mViewBinding.immediateRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String costomPrice = mViewBinding.mRechargeCostomET.getText().toString();
                // Typed text wins; only an empty field falls back to the chosen preset's code.
                if (TextUtils.isEmpty(costomPrice) && mCurrentRechargeModel != null && !TextUtils.isEmpty(mCurrentRechargeModel.code)) {
                    costomPrice = mCurrentRechargeModel.code;
                }
                float moneyReal = 0;
                try {
                    // Only whole numbers parse: "12.5" or "abc" throws, moneyReal stays 0 and the
                    // prompt below is shown.
                    moneyReal = Integer.valueOf(costomPrice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (moneyReal <= 0) {
                    showMsg("请选择充值金额");
                    return;
                }
                // The float is sent as text, so a preset code "100" goes out as "100.0"; personal
                // orders send an empty org ID.
                mPresenter.createOrder("recharge", String.valueOf(moneyReal), mOrgID);
            }
        });
    }

    @Override
    public void isCustomRechargeEnable(boolean enable) {
        if (mViewBinding != null && mViewBinding.mRechargeCostomET != null) {
            mViewBinding.mRechargeCostomET.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void loadOrderInfoBean(PayOrderInfoBean payOrderInfoBean) {
        // A missing order or order ID is dropped without a message.
        if (payOrderInfoBean == null || TextUtils.isEmpty(payOrderInfoBean.getId())) {
            return;
        }
        // Org orders carry the org ID and the org recharge type; both branches pass the real
        // amount as text.
        if (isOrg) {
            PayActivity.launch(mContext, mPresenter.getApiConfig(), payOrderInfoBean.getId(), PayOrderTypes.TYPE_ORG_RECHARGE, mOrgID, "" + payOrderInfoBean.getMoneyReal(), null);
        } else {
            // Personal recharges use the overload without an organisation ID.
            PayActivity.launch(mContext, mPresenter.getApiConfig(), payOrderInfoBean.getId(), PayOrderTypes.TYPE_RECHARGE, "" + payOrderInfoBean.getMoneyReal(), new String[]{}, null);
        }
    }

    @Override
    public void loadPayStatu(boolean isSuc) {
        // Turns a payment result into a RechargeStatusEvent for other bus subscribers.
        EventBus.getInstance().postEvent(new RechargeStatusEvent(isSuc));
    }

    @Override
    public void loadRechargeConfig(List<RechargeModel> rechargeModelList) {
        mRechargeModelList = rechargeModelList;
        // Each load selects the first preset and makes it current; flags set earlier on other
        // items are not cleared here.
        if (rechargeModelList != null && !rechargeModelList.isEmpty()) {
            mCurrentRechargeModel = rechargeModelList.get(0);
            mCurrentRechargeModel.isSelected = true;
            mViewBinding.mRechargeRV.replaceData(rechargeModelList);
        } else {
            showMsg("没有获取到充值金额的数据，请稍后重试!");
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(BaseEventModel baseEventModel) {
        // Only payment events pass; the RechargeStatusEvent this fragment posts extends
        // BaseEventModel directly, so it is filtered out and cannot loop back.
        if (baseEventModel == null || !(baseEventModel instanceof PayStatusEvent)) return;
        // Only command 0 with success is forwarded; failed payments are not reported from here.
        if (baseEventModel.getCommond() == 0 && ((PayStatusEvent) baseEventModel).isSuccess()) {
            loadPayStatu(true);
        }
    }

    @Override
    public void onSelectRechargeConfig(RechargeModel rechargeModel) {
        if (mViewBinding != null && mViewBinding.mRechargeCostomET != null) {
            // Cleared first because clearing the field runs the watcher's empty-text branch, which
            // reselects the first preset; assigning afterwards lets the tapped preset win.
            mViewBinding.mRechargeCostomET.setText("");
        }
        mCurrentRechargeModel = rechargeModel;
        // A null pick leaves no current preset and the flags untouched.
        if (mCurrentRechargeModel == null) return;
        if (mRechargeModelList != null && !mRechargeModelList.isEmpty()) {
            for (RechargeModel model : mRechargeModelList) {
                model.isSelected = false;
            }
        }
        // The grid is redrawn by the row's click handler, not here.
        mCurrentRechargeModel.isSelected = true;
    }

    @Override
    public void showMsg(String msg) {
        // Messages are dropped while the fragment has no view.
        if (getView() != null) {
            Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).show();
        }
    }
}
