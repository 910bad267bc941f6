/*
 * Message center screen that lists NoticeCenterVH category rows with a CommFooterVH footer and
 * shows a cart button with a count badge. It registers on the app EventBus in initView and
 * unregisters in onDestroy. CartSumEvent updates the badge, while GetuiEventModel and every
 * onResume refetch the list. The back button posts GetuiEventModel(0) and then pops.
 */
package com.normero.wopin.module.notifycation;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.RecyclerTopBarBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.cart.CartFragment;
import com.normero.wopin.module.event.CartSumEvent;
import com.normero.wopin.module.getui.GetuiEventModel;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.BadgeView;
import com.google.common.eventbus.Subscribe;

/**
 * 通知
 */
@ActivityFragmentInject(
        contentViewId = R.layout.notification_fragment
)
public final class NotificationFragment extends BaseFragment<NotificationPresenter, NotificationModule> implements NotificationContract.NotificationView {

    private RecyclerTopBarBinding binding;
    private BadgeView badgeView;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        // Registration is paired with the unregister in onDestroy; without that, the bus would
        // keep delivering events to a destroyed fragment.
        EventBus.getInstance().register(this);
        binding = (RecyclerTopBarBinding) dataBinding;

        binding.topBar.actionbarTitle.setText("消息中心");
        binding.topBar.actionbarBack.setOnClickListener((view) -> {
            // Every GetuiEventModel subscriber receives this event, including this fragment while
            // it is still registered.
            EventBus.getInstance().postEvent(new GetuiEventModel(0));
            pop();
        });

        binding.topBar.actionbarRight.setImageResource(R.drawable.top_shop);
        binding.topBar.actionbarRight.setVisibility(View.VISIBLE);
        // The badge starts hidden and is shown only by updateBadge with a positive count.
        badgeView = AppUtils.createBadgeView(mContext, binding.topBar.actionbarRight);
        badgeView.setBadgeMargin(ScreenUtil.dip2px(2f), ScreenUtil.dip2px(5f));
        badgeView.hide();
        // Initial badge is seeded from AppUtils.cartCount; later counts arrive through
        // CartSumEvent.
        updateBadge(AppUtils.cartCount);

        // The footer receives an empty NotificationListBean, which CommFooterVH never reads.
        binding.recycler.setItemView(NoticeCenterVH.class)
                .setFooterView(CommFooterVH.class)
                .setPresenter(mPresenter)
                .setOnEmptyDataListener((count) -> {
                    // The empty view is shown when a load returns no data and hidden again once
                    // data arrives.
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                })
                .setOnLoadedDataListener((count) -> {
                    binding.noDataLayout.setVisibility(View.GONE);
                })
                .updateFootData(new NotificationListBean());

        binding.topBar.actionbarRight.setOnClickListener((view) -> {
            BaseFragment fragment;
            // A user who is not logged in is sent to the login screen with a message instead of to
            // the cart.
            if (!AppUtils.isLoggedIn(mContext)) {
                showMsg("请登录后操作");
                fragment = LoginFragment.newInstance();
            } else {
                fragment = CartFragment.newInstance();
            }
            start(fragment);
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(CartSumEvent event){
        if (event != null) {
            updateBadge(event.getCount());
        }
    }

    @Subscribe
    public void onEventBus(GetuiEventModel event) {
        // A missing presenter skips the refetch.
        if (event == null || mPresenter == null) {
            return;
        }
        binding.recycler.reFetch();
    }

    private void updateBadge(int count) {
        // Zero or a negative count hides the badge; a count of 3 shows the text "3".
        if (count <= 0) {
            badgeView.hide();
        } else {
            badgeView.setText(String.valueOf(count));
            badgeView.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the rows, including read states, after returning
        // from a detail screen.
        binding.recycler.reFetch();
    }
}
