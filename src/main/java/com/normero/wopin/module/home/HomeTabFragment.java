/*
 * Builds the home tab from a list of panels that the presenter delivers to showPannels. That
 * method empties the root layout, inflates one layout per panel chosen by layoutIdFor from the
 * panel type, and dispatches on the generated binding class to a bind method that fills banners,
 * goods, image rows, text or horizontal galleries. Most block clicks go through onBlockClick and
 * onImageClick, which open detail fragments or a web page, or post a BannerEvent. The fragment
 * registers on the event bus in initView and unregisters in onDestroyView; in between, login,
 * logout, favorite and view-count events reload panels or patch the views that the bind methods
 * stored in fields.
 */
package com.normero.wopin.module.home;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.databinding.ArticleDetailBinding;
import com.normero.wopin.databinding.BannerBinding;
import com.normero.wopin.databinding.ContainerBinding;
import com.normero.wopin.databinding.GoodsGridBinding;
import com.normero.wopin.databinding.ListItemDetailBinding;
import com.normero.wopin.databinding.RecyclerViewBinding;
import com.normero.wopin.databinding.SingleImageBinding;
import com.normero.wopin.databinding.SwipeRefreshBinding;
import com.normero.wopin.databinding.ThreeImageLeftBinding;
import com.normero.wopin.databinding.ThreeImageRightBinding;
import com.normero.wopin.databinding.TitleDescribeBinding;
import com.normero.wopin.databinding.WrapperBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.base.BaseTabFragment;
import com.normero.wopin.module.bean.StudyBean;
import com.normero.wopin.module.event.BannerEvent;
import com.normero.wopin.module.event.GoodCollectEvent;
import com.normero.wopin.module.event.LoginEvent;
import com.normero.wopin.module.event.LogoutEvent;
import com.normero.wopin.module.event.StudyLookEvent;
import com.normero.wopin.module.features.main.FeaturesFragment;
import com.normero.wopin.module.good.details.GoodDetailsFragment;
import com.normero.wopin.module.h5.H5Activity;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.mine.integral.IntegralFragment;
import com.normero.wopin.module.pannel.bean.PannelActicleBean;
import com.normero.wopin.module.pannel.bean.PannelDataBean;
import com.normero.wopin.module.pannel.bean.PannelFeatureBean;
import com.normero.wopin.module.pannel.service.PannelContract;
import com.normero.wopin.module.pannel.service.PannelModule;
import com.normero.wopin.module.pannel.service.PannelPresenter;
import com.normero.wopin.module.pannel.vh.PannelActicleVH;
import com.normero.wopin.module.pannel.vh.PannelFeatureVH;
import com.normero.wopin.module.study.StudyTabItemBean;
import com.normero.wopin.module.study.StudyTabListVH;
import com.normero.wopin.module.study.details.StudyDetailsFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.banner.BaseConvenientBanner;
import com.normero.wopin.module.view.recycler.GalleryLayoutManager;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.google.common.eventbus.Subscribe;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.home_tab_layout)
public class HomeTabFragment extends BaseTabFragment<PannelPresenter, PannelModule> implements PannelContract.View2 {

    /**
     * Interval passed to startTurning both when a banner is first bound and each time the fragment
     * resumes, so both places rotate at the same speed.
     */
    private int bannerInterval = 3000;//设置轮播时间
    // 子控件
    private SwipeRefreshBinding homeBinding;
    /**
     * Created once in initView and reused by showPannels for every panel inflation, so initView
     * must run before any panels are shown.
     */
    private LayoutInflater inflater;
    /**
     * Last list passed to showPannels, kept only so that an equal list arriving later can be
     * skipped without rebuilding the views.
     */
    private ArrayList<PannelDataBean> pannelList;
    /**
     * Only the most recently bound banner is kept here; onPause and onResume stop and restart
     * rotation on that one instance.
     */
    private BaseConvenientBanner banner;

    /**
     * Set by bindArticle and cleared in showPannels; the StudyLookEvent handler reads its current
     * position to decide whether the visible view count must be redrawn.
     */
    private GalleryLayoutManager galleryManager;
    private ArticleDetailBinding articleBinding;
    /**
     * Maps a goods ID, as a string, to the like button showing it, so a GoodCollectEvent raised
     * elsewhere can update the heart state here; a second put for the same ID replaces the earlier
     * button.
     */
    private LinkedHashMap<String, View> favoriteViews = Maps.newLinkedHashMap();
    /**
     * Set by bindStudyList and reset to null in showPannels; the StudyLookEvent handler skips the
     * study list while this is null.
     */
    private XRecyclerView studyRecycler = null;

    @Override
    protected void initPresenter() {
        // Wires the injected context, this view and the model into the presenter before any
        // loadPannels call can be made.
        mPresenter.setVM(mContext, this , mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        // 当前页不允许侧滑
        setSwipeBackEnable(false);
        // Paired with the unregister in onDestroyView; without it none of the @Subscribe handlers
        // below would receive events.
        EventBus.getInstance().register(this);

        homeBinding = (SwipeRefreshBinding)binding;
        inflater = LayoutInflater.from(mContext);

        homeBinding.swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright);
        homeBinding.swipeRefresh.setEnabled(true);
        // Pull-to-refresh requests a fresh panel load; the resulting list comes back through
        // showPannels.
        homeBinding.swipeRefresh.setOnRefreshListener(() -> {
            // 获取首页信息
            mPresenter.loadPannels();
            // The spinner is hidden right after the request is issued, so it does not wait for the
            // load to finish or fail.
            homeBinding.swipeRefresh.setRefreshing(false);
        });
    }

    @Override
    public void onDestroyView() {
        //注销eventBus
        EventBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    /**
     * Keeps the like button for a goods item in step with a favorite change made on another
     * screen; the event is ignored unless its goods ID is a key in favoriteViews.
     */
    @Subscribe
    public void onEventBus(GoodCollectEvent event) {
        if (favoriteViews != null && event != null && event.mGoodBean != null && event.mGoodBean.goodsId != null && favoriteViews.containsKey(String.valueOf(event.mGoodBean.goodsId))) {
            favoriteViews.get(String.valueOf(event.mGoodBean.goodsId)).setSelected(event.mIsLove);
        }
    }

    /**
     * A login with user info reloads all panels, because goods blocks carry per-user favorite
     * flags.
     */
    @Subscribe
    public void onEventBus(LoginEvent event) {
        if (event != null && event.userInfo != null && mPresenter != null) {
            mPresenter.loadPannels();
        }
    }

    /**
     * Logout also reloads, so favorite states from the previous user are replaced.
     */
    @Subscribe
    public void onEventBus(LogoutEvent event) {
        if (event != null && mPresenter != null) {
            mPresenter.loadPannels();
        }
    }

    /**
     * Increments the view count of the item the event names, first in the study list and then in
     * the article gallery, stopping at the first matching ID in each.
     */
    @Subscribe
    public void onEventBus(StudyLookEvent event) {
        if (studyRecycler != null && studyRecycler.getAdapter() != null && event != null && !TextUtils.isEmpty(event.getId()) && studyRecycler.getBeans() != null && studyRecycler.getBeans().size() > 0) {
            for (Object item : studyRecycler.getBeans()) {
                StudyTabItemBean bean = (StudyTabItemBean) item;
                if (event.getId().equals(String.valueOf(bean.id))) {
                    bean.look_num += 1;
                    // The whole adapter is refreshed because only the bean changed and the list
                    // has no other way to redraw that row.
                    studyRecycler.getAdapter().notifyDataSetChanged();
                    break;
                }
            }
        }

        // The article gallery's count is shown in a shared label rather than per item, so after
        // incrementing the bean the label is updated only when the matching item is the currently
        // selected one; for example, if item 2 matches while item 0 is centered, only the bean
        // changes, and the label shows the new value when the listener in bindArticle fires for
        // item 2.
        if (galleryManager != null && articleBinding != null && articleBinding.recycler != null && articleBinding.recycler.getAdapter() != null && event != null && !TextUtils.isEmpty(event.getId()) && articleBinding.recycler.getBeans() != null && articleBinding.recycler.getBeans().size() > 0) {
            int total = articleBinding.recycler.getBeans().size();
            for (int i = 0; i < total; i++) {
                StudyBean bean = (StudyBean) articleBinding.recycler.getBeans().get(i);
                if (event.getId().equals(String.valueOf(bean.id))) {
                    bean.look_num += 1;
                    if(galleryManager.getCurrentPosition() == i) {
                        articleBinding.lookNumTV.setText(String.valueOf(bean.look_num));
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rotation is stopped while the fragment is not visible; the null check covers pages
        // without a banner panel.
        if (banner != null) {
            banner.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rotation restarts only for banners that bindBanner set to loop, that is those with more
        // than one image.
        if (banner != null && banner.isCanLoop()) {
            banner.startTurning(bannerInterval);
        }
    }

    /**
     * Maps a panel type to its layout resource; the inflated layout's binding class then decides
     * which bind method runs in showPannels. A null panel or any type not listed, for example 99,
     * falls back to pannel_none_item. The switch unboxes pannelType, so callers must filter out
     * panels whose type is null, as showPannels does.
     */
    private int layoutIdFor(PannelDataBean pannel) {
        if ( pannel != null ) {
            switch ( pannel.pannelType ) {
                case 24:
                    return R.layout.pannel_left_1_right_2_item;
                case 25:
                    return R.layout.pannel_left_2_right_1_item;
                case 23: // 单区块全屏宽度
                    return R.layout.pannel_single_image_item;
                case 28: // 轮播图
                    return R.layout.pannel_banner_image_item;
                case 30: // 分割条
                    return R.layout.pannel_divider_item;
                case 37: // 两个商品
                    return R.layout.pannel_goods_item;
                case 43: // 长篇文章展示
                    return R.layout.pannel_article_root_item;
                case 44: // 专题内容 big_recyclerview
                    return R.layout.pannel_features_root_item;
                case 42: // 文字,分割块展示
                    return R.layout.pannel_text_item;
                case 46:
                    return R.layout.pannel_studyrecommand_item;
            }
        }
        return R.layout.pannel_none_item;
    }

    private void bindArticle(ArticleDetailBinding articleBinding, PannelDataBean pannel) {
        // Stored so the StudyLookEvent handler can reach the gallery's recycler and labels.
        this.articleBinding = articleBinding;
        ViewGroup.LayoutParams layoutParams = articleBinding.recycler.getLayoutParams();
        // The gallery height is derived from the screen width: if the screen is 1080 wide and
        // dip2px(40.0F) gives 120, the height is (1080 - 120) / 1.75 = 548.57, truncated to 548.
        layoutParams.height = (int) ((ScreenUtil.screenWidth - ScreenUtil.dip2px(40.0F)) / 1.75);
        // Tapping a gallery item opens the study detail page for that article; items without an ID
        // do nothing.
        articleBinding.recycler.setItemView(PannelActicleVH.class).setParam((PannelActicleVH.OnClickListener) (position, article) -> {
            if (article != null && article.id != null) {
                start(StudyDetailsFragment.newInstance(article.id.toString()));
            }
        }).setFooterView(null);
        galleryManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        galleryManager.attachToRecyclerView(articleBinding.recycler, 0);
        // The labels beneath the gallery describe only the selected item: the total count, a
        // 1-based index, names, titles and counts. A position outside the loaded list blanks all
        // of them, sets the counts to "0" and removes the root click listener; for example,
        // position 2 of 5 beans shows "5" and "3".
        galleryManager.setOnItemSelectedListener((recyclerView, item, position) -> {
            List<PannelActicleBean> beans = articleBinding.recycler.getBeans();
            int size = beans == null ? 0 : beans.size();
            PannelActicleBean bean = beans != null && beans.size() > position ? beans.get(position) : null;
            articleBinding.sizeTV.setText(bean == null ? "" : String.valueOf(size));
            articleBinding.indexTV.setText(bean == null ? "" : String.valueOf(position + 1));
            articleBinding.nameTV.setText(bean == null || bean.model == null ? "" : Strings.nullToEmpty(bean.model.china_name));
            articleBinding.tagListTV.setText(bean == null || bean.model == null ? "" : Strings.nullToEmpty(bean.model.sub_name));
            articleBinding.titleTV.setText(bean == null ? "" : Strings.nullToEmpty(bean.name));
            articleBinding.contentTV.setText(bean == null ? "" : Strings.nullToEmpty(bean.sub_title));
            articleBinding.lookNumTV.setText(bean == null || bean.look_num == null ? "0" : String.valueOf(bean.look_num));
            articleBinding.commentNumTV.setText(bean == null || bean.comment_num == null ? "0" : String.valueOf(bean.comment_num));
            articleBinding.getRoot().setOnClickListener(bean == null ? null : v -> start(StudyDetailsFragment.newInstance(bean.id.toString())));
        });
        // Items are loaded only after the item view, click handler and layout manager are in
        // place, so the first selection callback finds them ready.
        articleBinding.recycler.fetch();
    }

    private void bindBanner(BannerBinding bannerBinding, PannelDataBean pannel) {
        // 轮播图
        if (pannel != null && pannel.blockList != null) {
            // Removes blocks with no image URL from the panel's own list. The loop walks backwards
            // so each removal does not shift indexes that are still to be visited; with blocks A,
            // B (no URL), C, B is removed and A, C remain.
            for (int i = pannel.blockList.size() -1; i > -1; i--) {
                if(pannel.blockList.get(i) != null && pannel.blockList.get(i).image != null && !TextUtils.isEmpty(pannel.blockList.get(i).image.imageUrl)) {
                } else {
                    pannel.blockList.remove(i);
                }
            }
        }

        // 轮播banner
        ArrayList<PannelDataBean.BlockList> blockList = pannel == null ? null : pannel.blockList;
        if (blockList != null && !blockList.isEmpty()) {
            // After the pruning above, every remaining block has a URL, so images lines up index
            // for index with pannel.blockList, which the click callback below relies on.
            int size = blockList.size();
            String[] images = new String[size];
            for (int i = 0; i < size; i++) {
                PannelDataBean.BlockList block = blockList.get(i);
                if (block == null || block.image == null || TextUtils.isEmpty(block.image.imageUrl)) continue;

                images[i] = block.image.imageUrl;
            }
            bannerBinding.banner.setVisibility(View.VISIBLE);
            bannerBinding.banner.setImages(images, index -> onBlockClick(pannel.blockList.get(index)));
            banner = bannerBinding.banner;
            // Paging dots, looping and auto-rotation are turned on only with two or more images; a
            // single image stays still and onResume will not restart it because isCanLoop is
            // false.
            if(images.length > 1) {
                bannerBinding.banner.setPointViewVisible(true);
                bannerBinding.banner.setCanLoop(true);
                bannerBinding.banner.startTurning(bannerInterval);
            } else  {
                bannerBinding.banner.setPointViewVisible(false);
                bannerBinding.banner.setCanLoop(false);
            }
        }
    }

    private void bindPlaceholder(ContainerBinding placeholder, PannelDataBean pannel) {
        if (pannel == null) return;

        ArrayList<PannelDataBean.BlockList> blockList = pannel.blockList;
    }

    private void bindFeatures(ListItemDetailBinding featureBinding, PannelDataBean pannel) {
        ViewGroup.LayoutParams layoutParams = featureBinding.recycler.getLayoutParams();
        // Same height rule as the article gallery, derived from the screen width minus a fixed
        // margin and divided by 1.75.
        layoutParams.height = (int) ((ScreenUtil.screenWidth - ScreenUtil.dip2px(40.0F)) / 1.75);
        featureBinding.recycler.setItemView(PannelFeatureVH.class).setParam((PannelFeatureVH.OnClickListener) (position, feature) -> {
            if (feature != null && feature.id != null) {
                start(FeaturesFragment.newFeatureInstance(feature.id.toString()));
            }
        }).setFooterView(null);
        // A separate layout manager is created for this gallery and kept only by the recycler,
        // because the event handlers have no need to reach the feature gallery.
        GalleryLayoutManager mGalleryLayoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        mGalleryLayoutManager.attachToRecyclerView(featureBinding.recycler, 0);
        // Fills the shared labels for the selected feature; an out-of-range position blanks them
        // and removes the root click handler, just as in the article gallery.
        mGalleryLayoutManager.setOnItemSelectedListener((recyclerView, item, position) -> {
            List<PannelFeatureBean> beans = featureBinding.recycler.getBeans();
            int size = beans == null ? 0 : beans.size();
            PannelFeatureBean bean = beans != null && beans.size() > position ? beans.get(position) : null;
            featureBinding.sizeTV.setText(bean == null ? "" : String.valueOf(size));
            featureBinding.indexTV.setText(bean == null ? "" : String.valueOf(position + 1));
            featureBinding.nameTV.setText(bean == null ? "" : Strings.nullToEmpty(bean.catetoryName));
            featureBinding.tagListTV.setText(bean == null ? "" : Strings.nullToEmpty(bean.subName));
            featureBinding.titleTV.setText(bean == null ? "" : Strings.nullToEmpty(bean.name));
            featureBinding.contentTV.setText(bean == null ? "" : Strings.nullToEmpty(bean.title));
            // 跳转专题详情
            featureBinding.getRoot().setOnClickListener(bean == null ? null : v -> start(FeaturesFragment.newFeatureInstance(bean.id.toString())));
        });
        featureBinding.recycler.fetch();
    }

    /**
     * A user who is not logged in gets a message and the login page, and the button state is left
     * as it was.
     */
    private void toggleFavorite(View button, long goodsId) {
        if (!AppUtils.isLoggedIn(mContext)) {
            showMsg("请登录后操作");
            start(LoginFragment.newInstance());
            return;
        }

        // The button's current selected state decides which request is sent: selected means the
        // item is liked, so it is removed; otherwise it is added.
        if (button.isSelected()) {
            mPresenter.removeLike(String.valueOf(goodsId));
        } else {
            mPresenter.addLike3(String.valueOf(goodsId));
        }
        // The state is flipped as soon as the request is sent, without waiting for the presenter's
        // result.
        button.setSelected(!button.isSelected());
    }

    /**
     * Fills the two-item goods grid from the first two blocks; an empty or missing block list
     * leaves the layout exactly as inflated.
     */
    private void bindGoods(GoodsGridBinding goodBinding, PannelDataBean pannel) {
        ArrayList<PannelDataBean.BlockList> blockList = pannel == null ? null : pannel.blockList;
        if (blockList == null || blockList.isEmpty()) {
            return;
        }
        // 第一个商品
        PannelDataBean.BlockList blockGood01 = blockList.get(0);
        PannelDataBean.Good good01 = blockGood01 == null ? null : blockGood01.goods;

        // A null favorited flag counts as not favorited.
        goodBinding.like01Btn.setSelected(blockGood01 != null && blockGood01.favorited != null && blockGood01.favorited);
        if (blockGood01 != null && blockGood01.goodsID != null) {
            // Registering the button lets a later GoodCollectEvent for this ID change its state.
            favoriteViews.put(String.valueOf(blockGood01.goodsID), goodBinding.like01Btn);
            goodBinding.like01Btn.setOnClickListener(v -> toggleFavorite(v, blockGood01.goodsID.longValue()));
        } else {
            goodBinding.like01Btn.setOnClickListener(null);
        }
        if (good01 != null) {

            goodBinding.good01Layout.setVisibility(View.VISIBLE);
            goodBinding.good03Layout.setVisibility(View.GONE);

            GlideProxy.getInstance(goodBinding.good01IV).loadNetImage(good01.thumbnail);
            goodBinding.good01NameTV.setText(good01.goodsName);

            // Missing prices count as 0, which hides both the struck-through price and the
            // discount badge below.
            double priceValue = good01.price == null ? 0 : good01.price;
            double mktPriceValue = good01.mktPrice == null ? 0 : good01.mktPrice;

            goodBinding.goodPrice01TV.setText(AppUtils.formatPrice(priceValue));
            goodBinding.goodAmount01TV.setText(AppUtils.formatPrice(mktPriceValue));
            // Setting the flags replaces any flags the paint had, leaving only the strike-through
            // and anti-aliasing.
            goodBinding.goodAmount01TV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

            // The market price is shown only when it is above the selling price; with both at 0 it
            // is hidden.
            if (priceValue >= mktPriceValue) {
                goodBinding.goodAmount01TV.setVisibility(View.GONE);
            } else {
                goodBinding.goodAmount01TV.setVisibility(View.VISIBLE);
            }

            // The badge is the price as tenths of the market price, with one decimal place: a
            // price of 80 against 100 gives 10 * 80 / 100 = 8.0. It needs a positive price and a
            // higher market price; otherwise it is made invisible but still takes up its space.
            if (priceValue > 0 && mktPriceValue > priceValue ) {
                double zhe = 10 * priceValue / mktPriceValue;
                goodBinding.topDiscount01TV.setText(String.format("%.1f", zhe) + "折");
                goodBinding.topDiscount01TV.setVisibility(View.VISIBLE);
            } else {
                goodBinding.topDiscount01TV.setVisibility(View.INVISIBLE);
            }

            // 跳转商品详情
            goodBinding.good01Layout.setOnClickListener(v -> onBlockClick(blockGood01));
            goodBinding.description01TV.setText(Strings.nullToEmpty(good01.description));
        } else {
            goodBinding.good01Layout.setVisibility(View.GONE);
            goodBinding.good03Layout.setVisibility(View.GONE);
        }

        // 第二个商品
        PannelDataBean.BlockList blockGood02 = blockList.size() > 1 ? blockList.get(1) : null;
        if (blockGood02 != null && blockGood02.goodsID != null) {
            favoriteViews.put(String.valueOf(blockGood02.goodsID), goodBinding.like02Btn);
            goodBinding.like02Btn.setOnClickListener(v -> toggleFavorite(v, blockGood02.goodsID.longValue()));
        } else {
            goodBinding.like02Btn.setOnClickListener(null);
        }
        // Unlike the first item, the selected state here is set after the click handler, but the
        // effect is the same.
        goodBinding.like02Btn.setSelected(blockGood02 != null && blockGood02.favorited != null && blockGood02.favorited);
        PannelDataBean.Good good02 = blockGood02 == null ? null : blockGood02.goods;
        if (good02 != null) {

            goodBinding.good02Layout.setVisibility(View.VISIBLE);
            goodBinding.good03Layout.setVisibility(View.GONE);

            GlideProxy.getInstance(goodBinding.good02IV).loadNetImage(good02.thumbnail);
            goodBinding.good02NameTV.setText(good02.goodsName);

            double priceValue = good02.price == null ? 0 : good02.price;
            double mktPriceValue = good02.mktPrice == null ? 0 : good02.mktPrice;

            goodBinding.goodPrice02TV.setText(AppUtils.formatPrice(priceValue));

            goodBinding.goodAmount02TV.setText(AppUtils.formatPrice(mktPriceValue));
            goodBinding.goodAmount02TV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

            if (priceValue >= mktPriceValue) {
                goodBinding.goodAmount02TV.setVisibility(View.GONE);
            } else {
                goodBinding.goodAmount02TV.setVisibility(View.VISIBLE);
            }

            // The same discount rule as the first item applies, for example 45 against 60 gives
            // 7.5.
            if (priceValue > 0 && mktPriceValue > priceValue) {
                double zhe = 10 * priceValue / mktPriceValue;
                goodBinding.topDiscount02TV.setText(String.format("%.1f", zhe) + "折");
                goodBinding.topDiscount02TV.setVisibility(View.VISIBLE);
            } else {
                goodBinding.topDiscount02TV.setVisibility(View.INVISIBLE);
            }

            // 跳转商品详情
            goodBinding.good02Layout.setOnClickListener(v -> onBlockClick(blockGood02));
            goodBinding.description02TV.setText(Strings.nullToEmpty(good02.description));
        } else {
            // good03Layout is shown only when the first item exists and the second does not; when
            // neither item exists, every slot is hidden.
            if (good01 != null && good02 == null) {
                goodBinding.good02Layout.setVisibility(View.GONE);
                goodBinding.good03Layout.setVisibility(View.VISIBLE);
            } else {
                goodBinding.good02Layout.setVisibility(View.GONE);
                goodBinding.good03Layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only when the list holds at least count blocks and each of the first count has a
     * non-null image; it does not check that the image URLs are non-empty.
     */
    private static boolean hasImages(List<PannelDataBean.BlockList> blockList, int count) {
        if (blockList == null || blockList.size() < count) return false;
        for (int i = 0; i < count; i++) {
            if (blockList.get(i) == null || blockList.get(i).image == null) return false;
        }
        return true;
    }

    /**
     * Loads blocks 0, 1 and 2 into the large left view and the two right views, and makes each
     * view open its own block on tap.
     */
    private void bindImageRowOne(ThreeImageRightBinding imageBinding, PannelDataBean pannel) {
        ArrayList<PannelDataBean.BlockList> blockList = pannel == null ? null : pannel.blockList;
        if (!hasImages(blockList, 3)) {
            return;
        }

        // Needs at least three blocks, each with an image; otherwise nothing is bound.
        GlideProxy.getInstance(imageBinding.leftIV).loadNetImage(blockList.get(0).image.imageUrl);
        GlideProxy.getInstance(imageBinding.right01IV).loadNetImage(blockList.get(1).image.imageUrl);
        GlideProxy.getInstance(imageBinding.right02IV).loadNetImage(blockList.get(2).image.imageUrl);

        imageBinding.leftIV.setOnClickListener(v -> onBlockClick(blockList.get(0)));
        imageBinding.right01IV.setOnClickListener(v -> onBlockClick(blockList.get(1)));
        imageBinding.right02IV.setOnClickListener(v -> onBlockClick(blockList.get(2)));
    }

    /**
     * Mirror of bindImageRowOne: blocks 0 and 1 fill the two left views, and block 2 fills the
     * large right view.
     */
    private void bindImageRowTwo(ThreeImageLeftBinding imageBinding, PannelDataBean pannel) {
        ArrayList<PannelDataBean.BlockList> blockList = pannel == null ? null : pannel.blockList;
        if (!hasImages(blockList, 3)) {
            return;
        }

        GlideProxy.getInstance(imageBinding.left01IV).loadNetImage(blockList.get(0).image.imageUrl);
        GlideProxy.getInstance(imageBinding.left02IV).loadNetImage(blockList.get(1).image.imageUrl);
        GlideProxy.getInstance(imageBinding.rightIV).loadNetImage(blockList.get(2).image.imageUrl);

        imageBinding.left01IV.setOnClickListener(v -> onBlockClick(blockList.get(0)));
        imageBinding.left02IV.setOnClickListener(v -> onBlockClick(blockList.get(1)));
        imageBinding.rightIV.setOnClickListener(v -> onBlockClick(blockList.get(2)));
    }

    private void bindEmpty(WrapperBinding emptyBinding, PannelDataBean pannel) {
        if (pannel == null) return;

        ArrayList<PannelDataBean.BlockList> blockList = pannel.blockList;
    }

    private void bindSingleImage(SingleImageBinding imageBinding, PannelDataBean pannel) {
        ArrayList<PannelDataBean.BlockList> blockList = pannel == null ? null : pannel.blockList;
        // Only the first block is used, and it must carry an image with a non-empty URL; otherwise
        // nothing is loaded and no click handler is set.
        if (blockList == null || blockList.isEmpty() || blockList.get(0).image == null ||TextUtils.isEmpty(blockList.get(0).image.imageUrl)) return;

        // Loaded with the fit-to-width call instead of loadNetImage, unlike the image rows.
        GlideProxy.getInstance(imageBinding.imageView).loadIntoUseFitWidth(blockList.get(0).image.imageUrl);

        imageBinding.imageView.setOnClickListener(v -> onBlockClick(blockList.get(0)));
    }

    private void bindStudyList(RecyclerViewBinding binding, PannelDataBean pannel) {
        // The type parameter "1" is handed to the list through setParam before fetch, so the
        // list's own request can use it.
        HashMap<String, String> params = Maps.newHashMap();
        params.put("type", "1");
        binding.recyclerView.setItemView(StudyTabListVH.class).setParam(params).setFooterView(null);
        binding.recyclerView.fetch();
        // Nested scrolling is turned off so the list scrolls together with the outer page rather
        // than on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Stored so StudyLookEvent can bump view counts in this list.
        studyRecycler = binding.recyclerView;
    }

    private void bindSplitText(TitleDescribeBinding textBinding, PannelDataBean pannel) {
        ArrayList<PannelDataBean.BlockList> blockList = pannel == null ? null : pannel.blockList;
        // Needs a first block with a non-empty title; the title is then split into a heading and a
        // description.
        if (blockList == null || blockList.isEmpty() || blockList.get(0).text == null || TextUtils.isEmpty(blockList.get(0).text.titleText)) return;

        String[] array = null;
        String title = blockList.get(0).text.titleText;
        // The ASCII comma is tried first and the full-width comma only when there is no ASCII
        // comma. For example, "A,B,C" gives heading "A" and description "B", and the rest is
        // dropped; a title with no comma leaves both views blank.
        if(title.contains(",")) {
            array = blockList.get(0).text.titleText.split(",");
        }else if(title.contains("，")) {
            array = blockList.get(0).text.titleText.split("，");
        }

        textBinding.titleTv.setText(array != null && array.length > 0 ? array[0] : "");
        textBinding.describeTv.setText(array != null && array.length > 1 ? array[1] : "");

        textBinding.getRoot().setOnClickListener((v) -> {
            onBlockClick(blockList.get(0));
        });
    }

    /**
     * Sends a tap to a target based on the block type string; an empty or unknown type does
     * nothing. Goods blocks need a goods ID, and text blocks open the title and link in
     * H5Activity.
     */
    private void onBlockClick(PannelDataBean.BlockList blockList) {
        final String blockType = blockList.blockType;
        if (TextUtils.isEmpty(blockType)) {
            return;
        }

        switch (blockType) {
            case "MANUAL_GOODS":
                if (blockList.goodsID != null) {
                    start(GoodDetailsFragment.newInstance(blockList.goodsID.intValue()));
                }
                break;
            case "TEXT":
                if (blockList.text != null) {
                    String link = blockList.text.link;
                    H5Activity.launch(mContext, blockList.text.titleText, link);
                }
                break;
            case "SINGLE_IMAGE":
                if (blockList.image != null) {
                    onImageClick(blockList.image);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks a target from the image's operation type and value. Types that name a detail page
     * build a fragment and fall through to the single start call at the end; the two BannerEvent
     * types and any unknown type return early without navigating.
     */
    private void onImageClick(PannelDataBean.Image image) {
        String opType = image.opType;
        if (TextUtils.isEmpty(opType)) {
            return;
        }
        BaseFragment fragment;
        switch (opType) {
            case "seminar-sn":
                fragment = FeaturesFragment.newFeatureInstance(image.opValue);
                break;
            case "goods-sn":
                // Integer.parseInt throws NumberFormatException when opValue is not a decimal
                // integer, so only numeric values reach the goods page.
                fragment = GoodDetailsFragment.newInstance(Integer.parseInt(image.opValue));
                break;
            case "article-sn":
                // Parsing and then turning the number back into a string normalizes the ID, so
                // "007" becomes "7".
                fragment = StudyDetailsFragment.newInstance("" + Integer.parseInt(image.opValue));
                break;

            case "classroom-sn":
                EventBus.getInstance().postEvent(new BannerEvent("classroom-sn"));
                return;
            case "score":
                // Points pages need a logged-in user; otherwise the user sees a message and the
                // login page instead.
                if (!AppUtils.isLoggedIn(mContext)) {
                    showMsg("请登录后操作");
                    start(LoginFragment.newInstance());
                    return;
                }
                fragment = IntegralFragment.newInstance();
                break;
            case "brand-sn":
                EventBus.getInstance().postEvent(new BannerEvent("brand-sn"));
                return;
            default:
                return;
        }
        start(fragment);
    }

    @Override
    public void showPannels(ArrayList<PannelDataBean> pannels) {
        // 是否已经有一样的数据了
        if (pannelList != null && pannelList.equals(pannels) ) {
            KLog.e("geolo", "已经有一样的数据了，放弃！");
            return;
        }
        pannelList = pannels;

        // 是否有数据
        if (pannels == null || pannels.isEmpty()) {
            // An empty or null result returns before removeAllViews, so the panels already shown
            // stay on screen.
            return;
        }

        // 清除旧数据，回收ViewDataBinding对象
        articleBinding = null;
        galleryManager = null;
        studyRecycler = null;
        homeBinding.rootLayout.removeAllViews();
        // 遍历显示新数据
        for (PannelDataBean pannel : pannels) {
            // 是否正常数据
            if (pannel == null || pannel.pannelType == null) {
                continue;
            }

            // Inflated without attaching, then added by hand below, so panels appear in the same
            // order as the list.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutIdFor(pannel), homeBinding.rootLayout, false);
            // The binding's generated class, which layoutIdFor's choice of layout determines,
            // selects the bind method; a binding that matches none of these is still added, just
            // without data.
            if (binding instanceof BannerBinding) {
                bindBanner((BannerBinding) binding, pannel);
            } else if (binding instanceof ContainerBinding) {
                bindPlaceholder((ContainerBinding) binding, pannel);
            } else if (binding instanceof GoodsGridBinding) {
                bindGoods((GoodsGridBinding) binding, pannel);
            } else if (binding instanceof ThreeImageRightBinding) {
                bindImageRowOne((ThreeImageRightBinding) binding, pannel);
            } else if (binding instanceof ThreeImageLeftBinding) {
                bindImageRowTwo((ThreeImageLeftBinding) binding, pannel);
            }  else if (binding instanceof SingleImageBinding) {
                bindSingleImage((SingleImageBinding) binding, pannel);
            } else if (binding instanceof TitleDescribeBinding) {
                bindSplitText((TitleDescribeBinding) binding, pannel);
            } else if (binding instanceof WrapperBinding) {
                bindEmpty((WrapperBinding) binding, pannel);
            } else if (binding instanceof ArticleDetailBinding) {
                bindArticle((ArticleDetailBinding) binding, pannel);
            } else if (binding instanceof ListItemDetailBinding) {
                bindFeatures((ListItemDetailBinding) binding, pannel);
            } else if (binding instanceof RecyclerViewBinding) {
                bindStudyList((RecyclerViewBinding) binding, pannel);
            }

            homeBinding.rootLayout.addView(binding.getRoot());
        }
        // Called once after every panel view has been added, with 0 as the axes argument.
        homeBinding.swipeRefresh.startNestedScroll(0);
    }
}
