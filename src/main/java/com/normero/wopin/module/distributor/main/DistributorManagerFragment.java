/*
 * Shows the distributor center: it loads the current distributor's balance, avatar, nickname and
 * member level into the data-bound layout, and routes each tile to its own screen. Data goes from
 * the model through the presenter's fetchDistributorUser into a callback that fills the binding.
 * The profile and address tiles go through a login check first; the order, record and search tiles
 * open their screens directly. The binding field is set in initView and must be set before any
 * load result arrives, since the callback writes to it.
 */
package com.normero.wopin.module.distributor.main;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.MineHomeBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.bean.distributor.DistributorInfo;
import com.normero.wopin.module.distributor.address.AddressListFragment;
import com.normero.wopin.module.distributor.edit.DistributorEditFragment;
import com.normero.wopin.module.distributor.order.DistributorOrderListAllFragment;
import com.normero.wopin.module.distributor.pay.DistributorPayFragment;
import com.normero.wopin.module.distributor.search.DistributorSearchFragment;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.utils.AppUtils;

/*
    经销商中心
 */

@ActivityFragmentInject(
        contentViewId = R.layout.distributor_manager_fragment
)
public class DistributorManagerFragment
        extends BaseFragment<DistributorManagerPresenterImpl, DistributorManagerModule>
        implements DistributorManagerContract.DistributorManagerView {

    /**
     * Set once in initView and read by the load callback and every click handler.
     */
    private MineHomeBinding binding;

    /**
     * If AppUtils reports no login, this opens the login screen instead and drops the requested
     * fragment. The toast flag only decides whether the user is told why.
     */
    private void startIfLoggedIn(BaseFragment fragment, boolean toast) {
        if (!AppUtils.isLoggedIn(mContext)) {
            if (toast) {
                showMsg("请登录后操作");
            }
            start(LoginFragment.newInstance());
            return;
        }
        start(fragment);
    }

    /**
     * The presenter passes null when the request fails or returns no rows. In that case nothing on
     * screen changes, so earlier values stay visible.
     */
    private void loadDistributorInfo() {
        mPresenter.fetchDistributorUser(new io.reactivex.functions.Consumer<DistributorInfo>() {
            @Override
            public void accept(DistributorInfo data) throws Exception {
                if (data != null) {
                    //余额
                    if (!TextUtils.isEmpty(data.balance)) {
                        // An empty balance keeps whatever text the view already had, rather than
                        // clearing it.
                        binding.remainMoneyText.setText(data.balance);
                    }
                    // 头像
                    GlideProxy.getInstance(binding.faceImage)
                            .setFailureDrawableId(R.drawable.gray_circle_image)
                            .setDefaultDrawableId(R.drawable.gray_circle_image)
                            .circleCrop()
                            .loadNetImage(data.avatar_url);
                    // 用户名
                    if (!TextUtils.isEmpty(data.nickname)) {
                        binding.usernameText.setText(data.nickname);
                    }

                    // A director flag of exactly "1" wins. Any other value, including null, falls
                    // back to the level kept in UserInfo, or to the ordinary-member label when
                    // that level is empty.
                    if ("1".equals(data.is_director)) {
                        binding.levelText.setText("董事会员");
                    } else {
                        UserInfo userInfo = UserInfo.getInstance(getContext());
                        binding.levelText.setText(TextUtils.isEmpty(userInfo.level) ? "普通会员" : userInfo.level);
                    }
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        // The layout id comes from the class annotation, so this cast only holds while that layout
        // produces a MineHomeBinding.
        binding = (MineHomeBinding) dataBinding;

        binding.topBarBinding.actionbarBack.setOnClickListener(v -> {
            pop();
        });
        binding.topBarBinding.actionbarTitle.setText("经销商");

        //头像
        binding.avatarLayout.setOnClickListener(v -> {
            // No toast here: a tap on the avatar while logged out just opens the login screen.
            startIfLoggedIn(DistributorEditFragment.newInstance(), false);
        });
        //余额
        binding.remainMoneyLayout.setOnClickListener(v -> {
        });
        //快速下单
        binding.orderLayout.setOnClickListener(v -> {
        });
        // 订单管理
        binding.orderManagerLayout.setOnClickListener(v -> {
            start(DistributorOrderListAllFragment.newInstance(false));
        });
        // 收货地址
        binding.addressLayout.setOnClickListener(v -> {
            // The address list is opened with false and null, which are its own newInstance
            // arguments.
            startIfLoggedIn(AddressListFragment.newInstance(false, null), true);
        });
        // 经销商明细
        binding.moneyRecordLayout.setOnClickListener(v -> {
            start(DistributorPayFragment.newInstance());
        });
        // 搜索
        binding.searchLayout.setOnClickListener(v -> {
            start(DistributorSearchFragment.newInstance());
        });

        binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright);
        // Pull-to-refresh is turned off, so the listener below runs only if something enables the
        // refresh view later.
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadDistributorInfo();
        });

        // The first load starts as soon as the views are wired, with no login check.
        loadDistributorInfo();
    }
}
