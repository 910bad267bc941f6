/*
 * Presenter for the tab screen: it loads the cart count and the summed unread message count and
 * passes them to mView. context, mModel, mView and mRxManage are inherited from its base.
 * loadTabData also calls loadMessageTitles, which can be called alone to refresh just the mine
 * tab.
 */
package com.normero.wopin.module.tab;

import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.module.notifycation.NotificationTitleBean;
import com.normero.wopin.module.utils.AppUtils;

/**
 * Loads the cart count and the unread message counts for the tab screen. Nothing is requested
 * when logged out; failures are only logged and leave the views as they are.
 */
public class TabPresenterImpl extends TabContract.TabPresenter {

    public void loadTabData() {
        if (!AppUtils.isLoggedIn(context)) return;
        mRxManage.add(mModel.getCartCount().compose(RxSchedulers.io_main()).subscribe(bean -> {
            // A response with no data counts as an empty cart, 0.
            int count = bean == null || bean.data == null ? 0 : bean.data;
            // The shared counter seeds the cart badges of screens opened later.
            AppUtils.cartCount = count;
            mView.setCartCount(count);
        }, Throwable::printStackTrace));
        loadMessageTitles();
    }

    /**
     * Sums the unread counts of all message types; any unread message switches the mine tab to
     * its unread look with that sum as the launcher badge.
     */
    public void loadMessageTitles() {
        if (!AppUtils.isLoggedIn(context)) return;
        mRxManage.add(mModel.getMessageTitleList().compose(RxSchedulers.io_main()).subscribe(bean -> {
            int unread = 0;
            if (bean != null && bean.data != null) {
                for (NotificationTitleBean title : bean.data) {
                    // Null and non-positive counts are skipped, so 3, null, -1 and 2 sum to 5.
                    if (title != null && title.num != null && title.num > 0) unread += title.num;
                }
            }
            // With no unread messages this passes false and 0.
            mView.setMineTabState(unread > 0, unread);
        }, Throwable::printStackTrace));
    }
}
