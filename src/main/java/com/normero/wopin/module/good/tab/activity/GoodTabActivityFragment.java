/*
 * Builds the activity tab screen from three parts filled through GoodTabPresenter: a two-column
 * grid of tagged goods, a banner carousel and a vertical stack of topic blocks. initView sets up
 * the grid and pull-to-refresh and then calls loadData. loadData refetches the grid, asks the
 * presenter for banners of type 2 and topic contents of type 3, and rebuilds the topic views from
 * that callback. setupBanner turns the banner list into an image-URL array whose indexes match the
 * list, so a tap position maps back to the ADBean that drives navigation. The banner's
 * auto-turning is stopped in onPause and restarted in onResume.
 */
package com.normero.wopin.module.good.tab.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseLinearLayoutManager;
import com.normero.wopin.R;
import com.normero.wopin.databinding.HomeFragmentBinding;
import com.normero.wopin.databinding.TopicItemBinding;
import com.normero.wopin.base.BaseTabFragment;
import com.normero.wopin.module.bean.ADBean;
import com.normero.wopin.module.event.GoodCollectEvent;
import com.normero.wopin.module.features.main.FeaturesFragment;
import com.normero.wopin.module.good.details.GoodDetailsFragment;
import com.normero.wopin.module.good.tab.GoodTabContract;
import com.normero.wopin.module.good.tab.GoodTabModule;
import com.normero.wopin.module.good.tab.GoodTabTitleBean;
import com.normero.wopin.module.good.tab.GoodTabPresenter;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.GridDividerDecoration;
import com.google.common.base.Strings;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

@ActivityFragmentInject(
        contentViewId = R.layout.good_tab_activity_fragment
)
public class GoodTabActivityFragment extends BaseTabFragment<GoodTabPresenter, GoodTabModule> implements GoodTabContract.View2 {
    /**
     * Bound in initView; every view access below goes through it, so it must be set before
     * loadData runs.
     */
    private HomeFragmentBinding binding;
    /**
     * Interval passed to the banner's startTurning, both when a multi-image banner is set up and
     * on each resume.
     */
    private int turnInterval = 3000;
    private LayoutInflater inflater;

    public static GoodTabActivityFragment newInstance() {
        GoodTabActivityFragment articleTabFragment = new GoodTabActivityFragment();
        return articleTabFragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        setSwipeBackEnable(false);
        binding = (HomeFragmentBinding) viewDataBinding;
        // Kept for inflating one topic block per entry in the topic callback.
        inflater = LayoutInflater.from(mContext);

        // The presenter is handed to the list so its row holders can reach it for favorite
        // toggling. GoodCollectEvent, which the presenter posts after favorite changes, is
        // registered with the list.
        binding.tagGoodList.setItemView(GoodTabActivityGoodVH.class)
                .setGridLayoutManager(2)
                .setParam("supervalue")
                .setFooterView(null)
                .onRegisterTraverseItemEvent(GoodCollectEvent.class)
                .setPresenter(mPresenter)
                .setNestedScrollingEnabled(false);

        // Checked so that running initView again on the same list does not stack a second 1dp
        // divider decoration.
        if (binding.tagGoodList.getItemDecorationCount() <= 0) {
            GridDividerDecoration decoration = new GridDividerDecoration(ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), getResources().getDrawable(R.drawable.good_grid_list_divider));
            binding.tagGoodList.addItemDecoration(decoration);
        }

        loadData();

        binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright);
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                // The spinner is cleared right after the loads start, not when they finish, so it
                // never waits on the network.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Reloads all three sections. It is called from initView and from each pull-to-refresh, which
     * is why the topic container is emptied before topics are added again.
     */
    private void loadData() {
        //加载商品
        binding.tagGoodList.reFetch();
        //加载ad
        mPresenter.loadAdvertisements(2, new Consumer<ArrayList<ADBean>>() {
            @Override
            public void accept(ArrayList<ADBean> adBeans) throws Exception {
                setupBanner(adBeans);
            }
        });
        //加载专题
        binding.topicLayout.removeAllViews();
        // Type 3 selects the topic contents. A null or empty list leaves the topic area empty,
        // since the old views were already removed.
        mPresenter.loadTitleContents(3, new Consumer<ArrayList<GoodTabTitleBean>>() {
            @Override
            public void accept(ArrayList<GoodTabTitleBean> titleBeans) throws Exception {
                if (titleBeans != null && !titleBeans.isEmpty()) {
                    for (GoodTabTitleBean model : titleBeans) {
                        if (model == null) {
                            continue;
                        }
                        // This local binding shadows the fragment's field, which is why the
                        // container is reached through GoodTabActivityFragment.this.binding below.
                        TopicItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.good_tab_activity_topic_layout, null, false);

                        binding.nameView.setText(Strings.nullToEmpty(model.name));

                        // Falls back to the entry's url when cover_image_url is empty, with the
                        // grey image shown while loading and on failure.
                        GlideProxy.getInstance(binding.iconView)
                                .setDefaultDrawableId(R.drawable.gray_image)
                                .setFailureDrawableId(R.drawable.gray_image)
                                .loadNetImage(TextUtils.isEmpty(model.cover_image_url) ? model.url : model.cover_image_url);

                        BaseLinearLayoutManager linearLayoutManager = new BaseLinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                        binding.topicGoodList.setItemView(GoodTabActivityTopicGoodVH.class)
                                .setPresenter(mPresenter)
                                .setFooterView(null)
                                .setLayoutManager(linearLayoutManager);

                        if (binding.topicGoodList.getItemDecorationCount() <= 0) {
                            DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
                            decoration.setDrawable(getResources().getDrawable(R.drawable.study_details_good_list_divider));
                            binding.topicGoodList.addItemDecoration(decoration);
                        }

                        binding.topicGoodList.setNestedScrollingEnabled(false);
                        binding.topicGoodList.replaceData(model.good_list);

                        GoodTabActivityFragment.this.binding.topicLayout.addView(binding.getRoot());

                        binding.iconView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each loop variable is a fresh, effectively final reference, so
                                // every listener opens the feature page of its own topic; id 7,
                                // for example, passes "7".
                                start(FeaturesFragment.newFeatureInstance(String.valueOf(model.id)));
                            }
                        });

                        AppUtils.adjustViewHeight(mContext, binding.iconView, 30, 2.875);

                        // Only the cover image stays visible; the name, the horizontal goods list
                        // and the divider are filled above but then hidden.
                        binding.nameView.setVisibility(View.GONE);
                        binding.topicGoodList.setVisibility(View.GONE);
                        binding.divider.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * A null or empty list hides the banner; otherwise it is shown with one image slot per ADBean.
     */
    private void setupBanner(final ArrayList<ADBean> banners) {
        if (banners != null && banners.size() != 0) {
            if (banners != null) {
                int length = banners.size();
                // Sized to the full list so a tapped position indexes banners directly, and
                // entries with no picture leave a null slot. For three banners where the second
                // lacks pic_url the array is [a, null, c], and tapping slot 2 still reads
                // banners.get(2).
                String[] imgUrls = new String[length];
                for (int i = 0; i < length; i++) {
                    ADBean adBean = banners.get(i);
                    if (adBean == null || TextUtils.isEmpty(adBean.pic_url)) {
                        continue;
                    }
                    imgUrls[i] = adBean.pic_url;
                }
                binding.banner.setVisibility(View.VISIBLE);
                binding.banner.setImages(imgUrls, position -> {

                    ADBean adBean = banners.get(position);
                    if (adBean == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(adBean.operation_type)
                            || TextUtils.isEmpty(adBean.operation_param)) {
                        return;
                    }
                    // Only goods-sn and seminar-sn navigate; link, keyword, goods-cat, shop-sn and
                    // any unknown type do nothing on tap.
                    switch (adBean.operation_type) {
                        case "goods-sn":
                            try {
                                // operation_param must be a decimal good id. A non-numeric value
                                // throws NumberFormatException, which is caught and printed, so
                                // the tap is ignored.
                                start(GoodDetailsFragment.newInstance(Integer.valueOf(adBean.operation_param)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "link":
                            break;
                        case "keyword":
                            break;
                        case "goods-cat":
                            break;
                        case "seminar-sn":
                            start(FeaturesFragment.newFeatureInstance(adBean.operation_param));
                            break;
                        case "shop-sn":
                            break;
                    }
                });
                // Looping and auto-turning need more than one slot, and null slots count toward
                // the length.
                if (imgUrls.length > 1) {
                    binding.banner.setCanLoop(true);
                    binding.banner.startTurning(turnInterval);
                } else {
                    binding.banner.setCanLoop(false);
                }
            }
        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel while the fragment is paused; onResume restarts it with the same
        // interval.
        binding.banner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.banner.startTurning(turnInterval);
    }
}
