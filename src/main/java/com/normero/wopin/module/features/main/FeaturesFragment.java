/*
 * Shows one feature, either the first of a filtered list or one fetched by id. It is drawn as a
 * title, a banner, an HTML body in an AgentWeb view and a two-column goods grid. The factories
 * record the mode and its keys in arguments. initView reads them, builds the list and web view,
 * then runs one load routine at start and on each pull-to-refresh. The presenter's callbacks feed
 * bindFeature, and hideWaitProgress stops the refresh spinner when a request ends.
 */
package com.normero.wopin.module.features.main;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.FeaturesFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.FeatureBean;
import com.normero.wopin.module.event.GoodCollectEvent;
import com.normero.wopin.module.features.vh.FeaturesGoodVH;
import com.normero.wopin.module.view.GridDividerDecoration;
import com.just.library.AgentWeb;

@ActivityFragmentInject(contentViewId = R.layout.features_fragment)
public final class FeaturesFragment extends BaseFragment<FeaturesPresenter, FeaturesModule> implements FeaturesContract.FeaturesView {

    private FeaturesFragmentBinding binding;

    /**
     * List mode; a category id or type of 0 or less is left out of the request filter.
     */
    public static FeaturesFragment newInstance(int catetoryID, int type, boolean isShowTopbar) {
        FeaturesFragment fragment = new FeaturesFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDetails", false);
        args.putInt("catetoryID", catetoryID);
        args.putInt("type", type);
        args.putBoolean("isShowTopbar", isShowTopbar);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Detail mode; catetoryID, type and isShowTopbar stay unset, so initView reads 0, 0 and a
     * visible top bar.
     */
    public static FeaturesFragment newFeatureInstance(String featureID) {
        FeaturesFragment fragment = new FeaturesFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDetails", true);
        args.putString("featureID", featureID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideWaitProgress() {
        super.hideWaitProgress();
        // The presenter calls this after every request, success or error, so the pull-to-refresh
        // spinner stops either way.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    private void loadList(int catetoryID, int type, final AgentWeb agentWeb) {
        // Only the first feature is used; a null or empty list becomes null, which bindFeature
        // ignores, keeping what is already shown.
        mPresenter.loadFeatureList(catetoryID, type, list ->
                bindFeature(list != null?(list.isEmpty()?null:list.get(0)):null, agentWeb));
    }

    private void bindFeature(FeatureBean featureBean, final AgentWeb agentWeb) {
        if (featureBean != null) {
            binding.actionbarLayout.actionbarTitle.setText(featureBean.name);
            GlideProxy.getInstance(binding.bannerImage).setFailureDrawableId(R.drawable.gray_image).loadNetImage(featureBean.url);
            // Glide is still asked to load an empty URL; the banner is then hidden.
            if (TextUtils.isEmpty(featureBean.url)) {
                binding.bannerImage.setVisibility(View.GONE);
            }
            if (agentWeb != null && !TextUtils.isEmpty(featureBean.content)) {
                binding.webContainer.setVisibility(View.VISIBLE);
                // Rewrites every img tag to add auto height and 100% width, so inline images fit
                // the web view's width; e.g. <img src=a> becomes <img height="auto"; width="100%"
                // src=a>.
                String data = featureBean.content.replace("<img", "<img height=\"auto\"; width=\"100%\"");
                // Text zoom is 100 times ScreenUtil.dip2px(1), truncated to an int; if that call
                // returns 3, the zoom is 300 percent.
                int textZoom = (int) (100 * ScreenUtil.dip2px(1));
                agentWeb.getAgentWebSettings().getWebSettings().setTextZoom(textZoom);
                agentWeb.getLoader().loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            } else {
                binding.webContainer.setVisibility(View.GONE);
            }

            binding.goodsListView.replaceData(featureBean.goodList);
        }
    }

    private void loadFeature(String featureID, final AgentWeb agentWeb) {
        mPresenter.loadFeatureDetail(featureID, featureBean -> {
            // A null result, from an error or an empty reply, shows a message and closes this
            // fragment.
            if (featureBean != null) {
                bindFeature(featureBean, agentWeb);
            } else {
                showMsg("该活动不存在");
                pop();
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        binding = (FeaturesFragmentBinding) dataBinding;
        // Missing arguments default to detail mode with a visible top bar.
        final boolean isDetails = getArguments().getBoolean("isDetails", true);
        boolean isShowTopbar = getArguments().getBoolean("isShowTopbar", true);
        binding.actionbarLayout.actionbarBack.setOnClickListener(v -> pop());
        binding.actionbarLayout.actionbarTitle.setText("专题");
        binding.actionbarLayout.getRoot().setVisibility(isShowTopbar?View.VISIBLE:View.GONE);

        // Two columns; GoodCollectEvent is registered as the items' traverse event, which is the
        // event the presenter posts when a favorite changes.
        binding.goodsListView.setItemView(FeaturesGoodVH.class)
                .setGridLayoutManager(2)
                .onRegisterTraverseItemEvent(GoodCollectEvent.class)
                .setFooterView(null)
                .setPresenter(mPresenter)
                .setNestedScrollingEnabled(false);
        // The count check keeps a second divider from being added if the list view already has
        // one.
        if (binding.goodsListView.getItemDecorationCount() <= 0) {
            GridDividerDecoration itemDecoration = new GridDividerDecoration(ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), getResources().getDrawable(R.drawable.good_grid_list_divider));
            binding.goodsListView.addItemDecoration(itemDecoration);
        }
        binding.webContainer.removeAllViews();
        // One web view per initView, shared by every later load and refresh.
        final AgentWeb agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient())
                .setSecutityType(AgentWeb.SecurityType.strict)
                .openParallelDownload()
                .setNotifyIcon(R.mipmap.download)
                .createAgentWeb()
                .ready()
                .go("");

        final String featureID = getArguments().getString("featureID", "");
        final int catetoryID = getArguments().getInt("catetoryID", 0);
        final int type = getArguments().getInt("type", 0);
        // One routine serves both the first load and every pull-to-refresh; list mode also turns
        // off swipe-back.
        Runnable runnable = () -> {
            if (isDetails) {
                loadFeature(featureID, agentWeb);
            } else {
                setSwipeBackEnable(false);
                loadList(catetoryID, type, agentWeb);
            }
        };
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright);
        binding.swipeRefreshLayout.setEnabled(true);
        binding.swipeRefreshLayout.setOnRefreshListener(RunnableRefreshListener.of(runnable));
        runnable.run();
    }
}
