/*
 * Shows the member-custom goods tab as a two-column recycler of GoodVipVH rows, paged through
 * GoodTabPresenter, with an ad banner above it inside a NestedScrollView. initView sets up the
 * list, loads the first page and the ads, and wires pull-to-refresh and scroll-to-bottom paging.
 * canLoadMore is shared state: the empty-data callback clears it, a refresh sets it again, and the
 * scroll listener fetches only while it is true. Banner turning stops in onPause and restarts in
 * onResume.
 */
package com.normero.wopin.module.good.tab.vip;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.BannerRecyclerBinding;
import com.normero.wopin.base.BaseTabFragment;
import com.normero.wopin.module.bean.ADBean;
import com.normero.wopin.module.features.main.FeaturesFragment;
import com.normero.wopin.module.good.details.GoodDetailsFragment;
import com.normero.wopin.module.good.tab.GoodTabContract;
import com.normero.wopin.module.good.tab.GoodTabModule;
import com.normero.wopin.module.good.tab.GoodTabPresenter;
import com.normero.mvp.lib.base.listview.CommFooterVH;
import com.normero.wopin.module.view.GridDividerDecoration;

import java.util.ArrayList;

@ActivityFragmentInject(contentViewId = R.layout.good_tab_vip_fragment)
public class GoodVipFragment extends BaseTabFragment<GoodTabPresenter, GoodTabModule> implements GoodTabContract.View2 {

    public static GoodVipFragment newInstance() {
        return new GoodVipFragment();
    }

    private BannerRecyclerBinding binding;

    /**
     * Milliseconds between banner pages, passed to startTurning both when ads arrive and on each
     * resume.
     */
    private int bannerInterval = 3000;
    private boolean canLoadMore = true;


    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        setSwipeBackEnable(false);
        this.binding = (BannerRecyclerBinding) binding;

        this.binding.recycler.setItemView(GoodVipVH.class)
                .setGridLayoutManager(2)
                .setMaxPageCount(10)
                .setFooterView(CommFooterVH.class)
                .setPresenter(mPresenter)
                .setOnEmptyDataListener(size -> {
                    // A size below 2 leaves paging on, while 2 or more stops bottom-of-scroll
                    // fetches until the next refresh; for example, size 1 returns early and
                    // canLoadMore stays true.
                    if (size < 2) {
                        return;
                    }
                    GoodVipFragment.this.canLoadMore = false;
                })
                .setNestedScrollingEnabled(false);

        // The divider, 1dp on every side, is added only when the recycler has no decoration yet,
        // so running setup again does not stack dividers.
        if (this.binding.recycler.getItemDecorationCount() <= 0) {
            GridDividerDecoration itemDecoration = new GridDividerDecoration(ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), getResources().getDrawable(R.drawable.good_grid_list_divider));
            this.binding.recycler.addItemDecoration(itemDecoration);
        }

        loadGoods(false);
        this.binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright);
        this.binding.swipeRefresh.setEnabled(true);
        this.binding.swipeRefresh.setOnRefreshListener(() -> {
            loadGoods(true);
            // The spinner is hidden right after the re-fetch starts, not when the new data
            // arrives.
            this.binding.swipeRefresh.setRefreshing(false);
        });

        this.binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is detected by an exact match: content 2000px tall in an 800px viewport
            // triggers only at scrollY 1200.
            if (view.getChildAt(0).getMeasuredHeight() == scrollY + view.getMeasuredHeight()) {
                //到底了
                if(canLoadMore){
                    this.binding.recycler.fetch();
                }
            }
        });
    }


    /**
     * True resets canLoadMore and calls reFetch to restart paging, while false calls fetch for the
     * next page; either way the ads reload.
     */
    private void loadGoods(boolean isReFetch) {
        if (isReFetch) {
            this.canLoadMore = true;
            this.binding.recycler.reFetch();
        } else {
            this.binding.recycler.fetch();
        }

        mPresenter.loadAdvertisements(3, list -> showAds(list));
    }


    private void showAds(ArrayList<ADBean> list) {
        if (list == null || list.size() == 0) {
            this.binding.banner.setVisibility(View.GONE);
            return;
        }

        if (list != null) {

            // pics keeps the same indexes as list, so a banner click position maps straight back
            // to its ADBean; entries without a pic_url stay null.
            String[] pics = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ADBean bean = list.get(i);
                if (bean != null && !TextUtils.isEmpty(bean.pic_url)) {
                    pics[i] = bean.pic_url;
                }
            }

            this.binding.banner.setVisibility(View.VISIBLE);
            this.binding.banner.setImages(pics, position -> {
                ADBean bean = list.get(position);
                if (bean == null) {
                    return;
                }
                // Clicks do nothing unless both operation_type and operation_param are non-empty.
                if (TextUtils.isEmpty(bean.operation_type) || TextUtils.isEmpty(bean.operation_param)) {
                    return;
                }


                // Only goods-sn and seminar-sn navigate; link, keyword, shop-sn, goods-cat and any
                // other type take no action.
                switch (bean.operation_type) {
                    case "link":
                        break;
                    case "keyword":
                        break;
                    case "shop-sn":
                        break;
                    case "goods-sn":
                        // operation_param is parsed as an integer goods id; a non-numeric value
                        // throws, the trace is printed, and the click does nothing.
                        try {
                            start(GoodDetailsFragment.newInstance(Integer.valueOf(bean.operation_param)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "goods-cat":
                        break;
                    case "seminar-sn":
                        start(FeaturesFragment.newFeatureInstance(bean.operation_param));
                        break;
                    default:
                        break;
                }

            });

            // With a single image, looping is turned off and startTurning is not called here.
            if (pics.length > 1) {
                this.binding.banner.setCanLoop(true);
                this.binding.banner.startTurning(bannerInterval);
            } else {
                this.binding.banner.setCanLoop(false);
            }

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        this.binding.banner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.binding.banner.startTurning(bannerInterval);
    }

}
