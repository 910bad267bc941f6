/*
 * Shows a goods tab with an ad banner, two horizontal rows ("hot" and "new") and a two-column
 * recommend grid inside one NestedScrollView. initView runs a refresh routine that asks the
 * presenter for ads and the recommend list; the callbacks feed bindBanners and bindRecommendData.
 * Pull-to-refresh runs the same routine again. Scrolling to the bottom fetches the next grid page
 * while canLoadMore is true, and the grid's empty-data listener can clear that flag. Banner
 * auto-turning stops in onPause and restarts in onResume.
 */
package com.normero.wopin.module.good.tab.recommend;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseLinearLayoutManager;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseTabFragment;
import com.normero.wopin.databinding.HomeScrollBinding;
import com.normero.wopin.module.bean.ADBean;
import com.normero.wopin.module.event.GoodCollectEvent;
import com.normero.wopin.module.features.main.FeaturesFragment;
import com.normero.wopin.module.good.details.GoodDetailsFragment;
import com.normero.wopin.module.good.tab.GoodTabContract;
import com.normero.wopin.module.good.tab.GoodTabModule;
import com.normero.wopin.module.good.tab.GoodTabPresenter;
import com.normero.wopin.module.view.GridDividerDecoration;

import java.util.ArrayList;

//精选
@ActivityFragmentInject(contentViewId = R.layout.good_tab_recommend_fragment)
public class RecommendFragment extends BaseTabFragment<GoodTabPresenter, GoodTabModule> implements GoodTabContract.View2 {

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    private HomeScrollBinding viewBinding;
    /**
     * Auto-turn interval passed to startTurning on resume and when the banner has more than one
     * image.
     */
    private int autoScrollInterval = 3000;

    /**
     * bean.recommend only decides whether the grid title shows; the grid itself is refilled by
     * reFetch rather than from this list.
     */
    private void bindRecommendData(RecommendListBean bean) {
        // A null bean hides all three titles, which then shows the no-data view below.
        viewBinding.hotTitle.setVisibility((bean != null && bean.hot.size() != 0) ? View.VISIBLE : View.GONE);
        viewBinding.newTitle.setVisibility((bean != null && bean.newX.size() != 0) ? View.VISIBLE : View.GONE);
        viewBinding.tuiTitle.setVisibility((bean != null && bean.recommend.size() > 0) ? View.VISIBLE : View.GONE);
        // The no-data view appears only when all three sections are empty or the bean is null.
        if (viewBinding.hotTitle.getVisibility() == View.GONE && viewBinding.newTitle.getVisibility() == View.GONE && viewBinding.tuiTitle.getVisibility() == View.GONE) {
            viewBinding.noDataLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            viewBinding.noDataLayout.setVisibility(View.GONE);
        }

        // init horizontal list
        //  setup decoration
        BaseLinearLayoutManager hotLayoutManager = new BaseLinearLayoutManager(mContext);
        hotLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // replaceData swaps in bean.hot, and a new layout manager is created on each bind.
        viewBinding.hotList.setItemView(GoodHorizontalItemVH.class).setPresenter(mPresenter).setFooterView(null).replaceData(bean == null ? null : bean.hot).setLayoutManager(hotLayoutManager);
        // The count check adds the divider only once, so repeated refreshes don't stack extra
        // dividers.
        if (viewBinding.hotList.getItemDecorationCount() <= 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.study_details_good_list_divider));
            viewBinding.hotList.addItemDecoration(itemDecoration);
        }
        // Nested scrolling is turned off so scrolling is left to the surrounding NestedScrollView.
        viewBinding.hotList.setNestedScrollingEnabled(false);
        // init horizontal list
        BaseLinearLayoutManager newLayoutManager = new BaseLinearLayoutManager(mContext);
        newLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.newList.setItemView(GoodHorizontalItemVH.class).setPresenter(mPresenter).setFooterView(null).replaceData(bean == null ? null : bean.newX).setLayoutManager(newLayoutManager);
        if (viewBinding.newList.getItemDecorationCount() <= 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.study_details_good_list_divider));
            viewBinding.newList.addItemDecoration(itemDecoration);
        }
        viewBinding.newList.setNestedScrollingEnabled(false);
        // init vertical list
        // setup decoration
        canLoadMore = true;
        viewBinding.recommendList.setItemView(RecommendItemVH.class).setGridLayoutManager(2).
                onRegisterTraverseItemEvent(GoodCollectEvent.class).setPresenter(mPresenter)
                .setOnEmptyDataListener(total -> {
                    // With total 1 paging stays enabled, and with total 5 the bottom-scroll
                    // listener stops fetching.
                    if (total < 2) {
                        return;
                    }
                    canLoadMore = false;
                }).reFetch();
        viewBinding.recommendList.setNestedScrollingEnabled(false);
        // Once-only guard as for the rows, with 1 dp spacing on each side of every grid cell.
        if (viewBinding.recommendList.getItemDecorationCount() <= 0) {
            GridDividerDecoration itemDecoration = new GridDividerDecoration(ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), getResources().getDrawable(R.drawable.good_grid_list_divider));
            viewBinding.recommendList.addItemDecoration(itemDecoration);
        }

    }

    /**
     * Read by the scroll listener in initView and written by bindRecommendData and the grid's
     * empty-data listener.
     */
    private boolean canLoadMore = true;

    private void bindBanners(ArrayList<ADBean> adBeans) {
        // A null list leaves the banner as it was.
        if (adBeans == null) return;

        int size = adBeans.size();
        // The array has one slot per ad so banner indexes match list indexes; null ads or empty
        // pic_url leave their slot null.
        String[] urls = new String[size];
        for (int i = 0; i < size; i++) {
            ADBean ad = adBeans.get(i);
            if (ad != null) {
                if (!TextUtils.isEmpty(ad.pic_url)) {
                    urls[i] = ad.pic_url;
                }
            }
        }
        viewBinding.banner.setVisibility(View.VISIBLE);
        // The clicked index is looked up in the original list; only "goods-sn" and "seminar-sn"
        // open a page.
        viewBinding.banner.setImages(urls, index -> {
            ADBean ad = adBeans.get(index);
            if (ad != null) {
                if (!TextUtils.isEmpty(ad.operation_type) && !TextUtils.isEmpty(ad.operation_param)) {
                    switch (ad.operation_type) {
                        case "link":
                            break;
                        case "keyword":
                            break;
                        case "goods-sn":
                            try {
                                // Integer.valueOf throws on a non-numeric param, and the catch
                                // only logs it, so such a click does nothing.
                                start(GoodDetailsFragment.newInstance(Integer.valueOf(ad.operation_param)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "seminar-sn":
                            start(FeaturesFragment.newFeatureInstance(ad.operation_param));
                            break;
                        case "shop-sn":
                            break;
                        case "goods-cat":
                            break;
                    }
                }
            }
        });
        // The count includes null slots; two or more show dots, loop and auto-turn, while one or
        // zero stay still.
        if (urls.length > 1) {
            viewBinding.banner.setPointViewVisible(true);
            viewBinding.banner.setCanLoop(true);
            viewBinding.banner.startTurning(autoScrollInterval);
        } else {
            viewBinding.banner.setPointViewVisible(false);
            viewBinding.banner.setCanLoop(false);
        }
    }

    @Override
    protected void initPresenter() {
        // Gives the presenter the context, this fragment as its view, and the model.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        setSwipeBackEnable(false);
        viewBinding = (HomeScrollBinding) viewDataBinding;
        // The same routine serves the first load and every pull-to-refresh.
        Runnable initRefresh = () -> {
            mPresenter.loadAdvertisements(1, adBeans -> {
                bindBanners(adBeans);
            });

            mPresenter.loadRecommendList(recommendListBean -> {
                bindRecommendData(recommendListBean);
            });
        };
        //setup data
        initRefresh.run();
        viewBinding.swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright);
        viewBinding.swipeRefresh.setEnabled(true);
        viewBinding.swipeRefresh.setOnRefreshListener(() -> {
            initRefresh.run();
            // The spinner is cleared right after run() returns, without waiting for the callbacks.
            viewBinding.swipeRefresh.setRefreshing(false);
        });


        viewBinding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // delta=0,代表滚动到底部
            int delta = (v.getChildAt(0).getMeasuredHeight() - (v.getMeasuredHeight() + scrollY));
            if (delta == 0) {
                if (!canLoadMore) return;

                // This fetch runs whenever a scroll event lands exactly at the bottom and
                // canLoadMore is still true.
                viewBinding.recommendList.fetch();
            }

        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-turning while the fragment is not visible.
        viewBinding.banner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes auto-turning on every resume, whatever the banner's image count.
        viewBinding.banner.startTurning(autoScrollInterval);
    }
}
