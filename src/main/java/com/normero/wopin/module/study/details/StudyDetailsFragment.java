/*
 * Shows one article. initView wires the header, two web views, the goods strip, the hot and full
 * comment lists and the buttons, then runs a load that asks the presenter for the article and
 * refetches both comment lists. The presenter answers through showDetails, which fills the cover,
 * title, tags, HTML bodies, video and goods from the bean; a null bean resets them to empty.
 * Pull-to-refresh reruns the same load, and reaching the bottom of the scroll view fetches the
 * next comment page while a shared flag allows it. Cart counts arrive as CartSumEvent posts
 * between registration in initView and unregistration in onDestroy.
 */
package com.normero.wopin.module.study.details;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.lib.thirdutils.module.share.ShareDialog;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.listview.BaseLinearLayoutManager;
import com.normero.wopin.R;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.databinding.StudyDetailsFragmentBinding;
import com.normero.wopin.module.bean.StudyBean;
import com.normero.wopin.module.bean.UserInfo;
import com.normero.wopin.module.cart.CartFragment;
import com.normero.wopin.module.event.CartSumEvent;
import com.normero.wopin.module.event.GoodCollectEvent;
import com.normero.wopin.module.event.StudyCollectEvent;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.order.confirm.ConfirmOrderFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.BadgeView;
import com.normero.mvp.lib.base.listview.CommFooterVH;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.eventbus.Subscribe;
import com.just.library.AgentWeb;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@ActivityFragmentInject(
        contentViewId = R.layout.study_details_fragment
)
public final class StudyDetailsFragment extends BaseFragment<StudyDetailsPresenter, StudyDetailsModule> implements StudyDetailsContract.StudyDetailsView {


    private StudyDetailsFragmentBinding binding;
    /**
     * Comment total from the last showDetails call, clamped to zero or more; the reply callback
     * displays it plus one.
     */
    private int commentCount = 0;
    /**
     * Web view for top_content, with bottomWebView doing the same for bottom_content; both stay
     * null until initWebViews runs, and showDetails checks for that.
     */
    private AgentWeb topWebView;
    private AgentWeb bottomWebView;
    /**
     * Cart count badge over cartButton, created in initView before the first updateCartBadge call
     * there.
     */
    private BadgeView cartBadge;
    /**
     * Stores only the article id; initView reads it back with an empty-string default.
     */
    public static StudyDetailsFragment newInstance(String extraArgIds) {
        StudyDetailsFragment
                instance = new StudyDetailsFragment();
        Bundle args = new Bundle();
        args.putString("id", extraArgIds);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Does nothing for null data. Otherwise it opens the share dialog with the article name and
     * image and a custom layout.
     */
    private void showShareDialog(StudyBean data) {
        if (data != null) {
            String path = "pages/article/article?id=" + data.id;
            UserInfo userInfo = UserInfo.getInstance(mContext);
            // The share link carries the article id as its only query value.
            String shareUrl = "http://web.shop.example/wx/detail.html?id=" + data.id;
            ShareDialog.launch(data.name, shareUrl, data.name, data.image_url, mContext, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                // Successful shares are reported to the presenter if one is still attached.
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    showMsg("分享成功");
                    if (mPresenter != null) {
                        mPresenter.reportShareSuccess();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showMsg("分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    showMsg("取消分享");
                }
            }, R.layout.share_dialog_good, (rootView, dialog) -> {
                // The mini-program view may be absent from the layout, so its click handler, which
                // shares to WEIXIN, is set only when the view is found.
                View v = rootView.findViewById(R.id.wechat_share_mini);
                if (v != null) {
                    v.setOnClickListener(v1 -> dialog.shareMedia(SHARE_MEDIA.WEIXIN));
                }
            });
        }
    }

    @Override
    public void showDetails(StudyDetailsBean data) {
        // A null bean removes the share listener instead of leaving one bound to old data.
        binding.shareButton.setOnClickListener(data == null ? null : v -> showShareDialog(data));
        // Praise state comes from is_praise and is false for null data.
        binding.praiseButton.setSelected(data != null && data.is_praise);

        GlideProxy.getInstance(binding.coverImage).loadNetImage(data == null ? "" : data.image_url);
        binding.nameText.setText(data == null ? "" : Strings.nullToEmpty(data.name));

        // Each web view reloads only when its content is non-empty; otherwise it keeps what it
        // last loaded.
        if (topWebView != null) {
            if (data != null && !TextUtils.isEmpty(data.top_content)) {
                // The viewport meta tag and CSS reset margins and stretch images to full width,
                // and top_content is appended after them.
                String header = "<meta name=\"viewport\" content=\"width=device-width,height=device-height,initial-scale=1,maximum-scale=1,user-scalable=no\"><style>*{ margin:0;padding:0;} .pic{    width:100%;} img{    width: 100%;    display: block;} </style>";
                String info = header + data.top_content;
                topWebView.getWebCreator().get().setLayerType(View.LAYER_TYPE_NONE, null);
                topWebView.getLoader().loadData(info, "text/html; charset=utf-8", "UTF-8");
            }
        }
        if (bottomWebView != null) {
            if (data != null && !TextUtils.isEmpty(data.bottom_content)) {
                // Inserts sizing attributes at the start of every img tag in bottom_content so
                // images span the width.
                String content = data.bottom_content.replace("<img", "<img height=\"auto\"; width=\"100%\"");
                bottomWebView.getWebCreator().get().setLayerType(View.LAYER_TYPE_NONE, null);
                // 设置缩放
                float scal = 100 * ScreenUtil.dip2px(1F);
                // Text zoom is 100 times dip2px(1F); where that returns 3, the zoom is 300
                // percent.
                bottomWebView.getAgentWebSettings().getWebSettings().setTextZoom((int) scal);
                bottomWebView.getLoader().loadData(content, "text/html; charset=utf-8", "UTF-8");
            }
        }

        // 评论数量
        commentCount = data == null || data.comment_num == null || data.comment_num.intValue() < 0 ? 0 : data.comment_num.intValue();
        // commentCount was clamped just above: a null or negative comment_num gives 0, so -1 shows
        // 全部评论(0).
        binding.commentTitle.setText("全部评论(" + commentCount + ")");

        // 加载视频
        if (data != null) {
            // 设置视频按钮监听
            if (!TextUtils.isEmpty(data.vedio_url)) {
                // vedio_url wins over big_vedio_url when both are set.
                binding.videoButton.setVisibility(View.VISIBLE);
                binding.videoButton.setOnClickListener(v -> AppUtils.openVideo(v.getContext(), data.vedio_url));
            } else if (!TextUtils.isEmpty(data.big_vedio_url)) {
                binding.videoButton.setVisibility(View.VISIBLE);
                binding.videoButton.setOnClickListener(v -> AppUtils.openVideo(v.getContext(), data.big_vedio_url));
            } else {
                binding.videoButton.setVisibility(View.GONE);
            }

            // With either URL present, the inline player replaces the cover, loads the same URL
            // chosen above and starts at once through a simulated click on its start button.
            if (!TextUtils.isEmpty(data.vedio_url) || !TextUtils.isEmpty(data.big_vedio_url)) {
                binding.videoButton.setVisibility(View.GONE);
                binding.coverImage.setVisibility(View.GONE); // 隐藏封面
                binding.videoPlayer.setVisibility(View.VISIBLE);
                binding.videoPlayer.setUp(TextUtils.isEmpty(data.vedio_url) ? data.big_vedio_url : data.vedio_url,
                        JCVideoPlayer.SCREEN_LAYOUT_NORMAL, data.title);
                GlideProxy.getInstance(binding.videoPlayer.thumbImageView).loadNetImage(data == null ? "" : data.image_url);
                binding.videoPlayer.startButton.performClick();
            }
        }

        // Tags are cleared first so repeated calls do not stack views; null tags and blank tag
        // names are skipped.
        binding.tagLayout.removeAllViews();
        if (data != null && data.tag_list != null && !data.tag_list.isEmpty()) {

            for (StudyBean.Tag tag : data.tag_list) {
                if (tag != null && !TextUtils.isEmpty(tag.tag_name)) {
                    binding.tagLayout.addView(AppUtils.createTagView(mContext, tag.tag_name, true));
                }
            }
        }

        // The goods strip shows only with a non-empty goods list; otherwise it is hidden, emptied
        // and its buy listener removed.
        if (data != null && data.articleGoodsList != null && !data.articleGoodsList.isEmpty()) {
            binding.goodsLayout.setVisibility(View.VISIBLE);
            binding.goodsTitle.setText(Strings.nullToEmpty(data.title));
            binding.goodsList.replaceData(data.articleGoodsList);
            // Buying needs a login; a logged-out tap shows a prompt and opens the login page
            // instead.
            binding.buyButton.setOnClickListener(v -> {
                if (!AppUtils.isLoggedIn(mContext)) {
                    showMsg("请登录后操作");
                    start(LoginFragment.newInstance());
                    return;
                }
                // Each goods entry adds its first SKU with num 1 and activity_id 0, but only if
                // that sku_id is positive; entries without SKUs are skipped. For example, goods
                // with SKUs 12 and 15 add {skuid:12, num:1, activity_id:0}.
                ArrayList<Map<String, String>> skus = Lists.newArrayList();
                for (StudyDetailsGoodBean item : data.articleGoodsList) {
                    if (item != null && item.skuList != null && !item.skuList.isEmpty() && item.skuList.get(0).sku_id != null && item.skuList.get(0).sku_id.intValue() > 0) {
                        Map<String, String> sku = Maps.newHashMap();
                        sku.put("skuid", String.valueOf(item.skuList.get(0).sku_id));
                        sku.put("num", String.valueOf(1));
                        sku.put("activity_id", String.valueOf(0));
                        skus.add(sku);
                    }
                }
                // A non-empty result opens order confirmation with those items; a null or empty
                // one shows the retry message.
                mPresenter.buyNow(skus, items -> {
                    if (items != null && !items.isEmpty()) {
                        start(ConfirmOrderFragment.newInstance(items));
                    } else {
                        showMsg("失败，请重试！");
                    }
                });
            });
        } else {
            binding.goodsLayout.setVisibility(View.GONE);
            binding.goodsList.replaceData(null);
            binding.buyButton.setOnClickListener(null);
        }

    }

    @Override
    public void initPresenter() {
        // Hands context, this view and the model to the presenter, which later delivers the
        // article through showDetails.
        mPresenter.setVM(mContext, this, mModel);
    }

    /**
     * Builds two AgentWeb views that fill topWebLayout and bottomWebLayout, with a transparent
     * two-pixel indicator and an empty start URL; the HTML arrives later through loadData in
     * showDetails.
     */
    private void initWebViews() {
        // 头部webview
        topWebView = AgentWeb.with(this)
                .setAgentWebParent(binding.topWebLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .setIndicatorColorWithHeight(mContext.getResources().getColor(R.color.transparent), 2)
                .setWebChromeClient(new WebChromeClient())
                .setSecutityType(AgentWeb.SecurityType.default_check)
                .openParallelDownload()
                .setNotifyIcon(R.mipmap.download)
                .createAgentWeb()
                .ready().go("");
        // 底部webview
        bottomWebView = AgentWeb.with(this)
                .setAgentWebParent(binding.bottomWebLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .setIndicatorColorWithHeight(mContext.getResources().getColor(R.color.transparent), 2)
                .setWebChromeClient(new WebChromeClient())
                .setSecutityType(AgentWeb.SecurityType.default_check)
                .openParallelDownload()
                .setNotifyIcon(R.mipmap.download)
                .createAgentWeb()
                .ready().go("");
    }

    @Override
    protected void initView(ViewDataBinding rootView) {
        // Paired with unregister in onDestroy; while registered, CartSumEvent posts reach
        // onEventBus.
        EventBus.getInstance().register(this);
        binding = (StudyDetailsFragmentBinding) rootView;
        binding.backButton.setOnClickListener(v -> pop());

        AppUtils.adjustViewHeight(mContext, binding.headerLayout, 0, 1.8);

        // The web views are created before the first load below so that the first showDetails can
        // fill them.
        initWebViews();

        // Empty when no id was passed; loadData then skips the article requests but still
        // refetches the comments.
        final String id = getArguments().getString("id", "");

        // 设置商品列表
        BaseLinearLayoutManager layoutManager = new BaseLinearLayoutManager(mContext);
        // Horizontal goods strip; nested scrolling is turned off below so the outer scroll view
        // handles vertical movement.
        layoutManager.setOrientation(BaseLinearLayoutManager.HORIZONTAL);
        binding.goodsList.setItemView(StudyDetailsGoodVH.class).setPresenter(mPresenter)
                .setFooterView(null)
                .onRegisterTraverseItemEvent(GoodCollectEvent.class)
                .setLayoutManager(layoutManager);
        // The divider is added only while the list has no decoration, so running initView again
        // does not stack dividers.
        if (binding.goodsList.getItemDecorationCount() <= 0) {
            DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
            divider.setDrawable(getResources().getDrawable(R.drawable.study_details_good_list_divider));
            binding.goodsList.addItemDecoration(divider);
        }
        binding.goodsList.setNestedScrollingEnabled(false);

        // 设置热门评论列表
        boolean[] canLoadMore = {true};

        HashMap<String, String> hotCommentParam = Maps.newHashMap();
        hotCommentParam.put("data_id", id);
        hotCommentParam.put("reply_type", "1");
        hotCommentParam.put("is_hot", "true");
        // Hot comments load at most two pages with no footer. The placeholder hides once a
        // response arrives, empty or not, and the title shows the adapter's item count.
        binding.hotCommentList.setItemView(StudyDetailsReplyVH.class).setMaxPageCount(2)
                .setOnEmptyDataListener(totalPage -> binding.hotCommentPlaceholder.setVisibility(View.GONE))
                .setOnLoadedDataListener(totalPage -> {
                    binding.hotCommentPlaceholder.setVisibility(View.GONE);
                    binding.hotCommentTitle.setText("热门评论（" + binding.hotCommentList.getAdapter().getItemCount() + ")");
                }).setParam(hotCommentParam)
                .setPresenter(mPresenter)
                .setFooterView(null)
                .setNestedScrollingEnabled(false);


        // 设置评论列表
        HashMap<String, String> commentParam = Maps.newHashMap();
        commentParam.put("data_id", id);
        commentParam.put("reply_type", "1");
        commentParam.put("is_hot", "false");
        // Sends the same query as the hot list, but with is_hot=false.
        binding.commentList.setItemView(StudyDetailsReplyVH.class).setMaxPageCount(10)
                .setOnEmptyDataListener(totalPage -> {
                    // An empty first page means there are no comments at all, so the whole comment
                    // section hides.
                    if (totalPage < 2) {
                        binding.commentLayout.setVisibility(View.GONE);
                    } else {
                        // An empty page after the first means the list is exhausted, so
                        // bottom-of-scroll fetching stops until loadData resets the flag.
                        canLoadMore[0] = false;
                    }
                })
                .setFooterView(CommFooterVH.class)
                .setOnLoadedDataListener(totalPage -> binding.commentLayout.setVisibility(View.VISIBLE))
                .setParam(commentParam)
                .setPresenter(mPresenter)
                .setNestedScrollingEnabled(false);

        // 设置文章收藏事件
        binding.praiseButton.setOnClickListener(v -> {
            // Logged-out taps show a prompt and open the login page without toggling the button.
            if (!AppUtils.isLoggedIn(mContext)) {
                showMsg("请登录后操作");
                start(LoginFragment.newInstance());
                return;
            }
            // The button toggles before the request returns, and only a successful response posts
            // a StudyCollectEvent, which carries a bean holding just the id.
            if (v.isSelected()) {
                v.setSelected(false);
                mPresenter.cancelPraise(id, "1", success -> {
                    if (success) {
                        StudyBean bean = new StudyBean();
                        // Long.parseLong throws NumberFormatException for an empty or non-numeric
                        // id.
                        bean.id = Long.parseLong(id);
                        EventBus.getInstance().postEvent(new StudyCollectEvent(bean, false));
                    }
                });
            } else {
                v.setSelected(true);
                mPresenter.addPraise(id, "1", success -> {
                    if (success) {
                        StudyBean bean = new StudyBean();
                        bean.id = Long.parseLong(id);
                        EventBus.getInstance().postEvent(new StudyCollectEvent(bean, true));
                    }
                });

            }
        });

        // 设置购物车图标事件
        cartBadge = AppUtils.createBadgeView(mContext, binding.cartButton);
        cartBadge.setBadgeMargin(0, ScreenUtil.dip2px(5F));
        // Starts hidden; updateCartBadge shows it only for positive counts.
        cartBadge.hide();
        // Starts from AppUtils.cartCount as the count; later CartSumEvent posts replace
        // it.
        updateCartBadge(AppUtils.cartCount);

        // Logged-out taps get a prompt and the login page; others open the cart.
        binding.cartButton.setOnClickListener(v -> {
            BaseFragment fragment;
            if (!AppUtils.isLoggedIn(mContext)) {
                showMsg("请登录后操作");
                fragment = LoginFragment.newInstance();
            } else {
                fragment = CartFragment.newInstance();
            }
            start(fragment);
        });


        // 评论事件
        binding.commentButton.setOnClickListener(v -> {
            BaseFragment fragment;
            if (!AppUtils.isLoggedIn(mContext)) {
                showMsg("请登录后操作");
                fragment = LoginFragment.newInstance();
            } else {
                // The callback can receive null from a failed send, so only a real reply is
                // inserted.
                fragment = StudyDetailsCommentFragment.newInstance(id, reply -> {
                    if (reply != null) {
                        binding.commentLayout.setVisibility(View.VISIBLE);
                        // The new reply goes to the top of the already loaded list without a
                        // refetch, and the title shows the stored count plus one.
                        binding.commentList.getBeans().add(0, reply);
                        binding.commentList.getAdapter().notifyDataSetChanged();
                        binding.commentTitle.setText("全部评论(" + (commentCount + 1) + ")");
                        // Posted so the scroll runs after the new item is laid out; it scrolls to
                        // the title's on-screen Y, and only when that value is positive.
                        binding.scrollView.post(() -> {
                            int[] xyOffsets = new int[]{0, 0};
                            binding.commentTitle.getLocationOnScreen(xyOffsets);
                            if (xyOffsets[1] > 0) {
                                binding.scrollView.scrollTo(0, xyOffsets[1]);
                            }
                        });
                    }
                });
            }
            start(fragment);
        });

        // 加载数据
        Runnable loadData = () -> {
            // recordLook and loadStudyDetails need an id. The comment lists refetch regardless,
            // after canLoadMore is reset so that paging works again.
            if (!TextUtils.isEmpty(id)) {
                mPresenter.recordLook(id); // 记录浏览量
                mPresenter.loadStudyDetails(id); // 加载文章详情
            }
            canLoadMore[0] = true;
            binding.hotCommentList.reFetch(); // 热门评论
            binding.commentList.reFetch(); // 评论数据(加载更多)
        };
        // Runs once now; pull-to-refresh reruns it.
        loadData.run();


        // 注册下拉刷新组件
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright);
        binding.refreshLayout.setEnabled(true);
        binding.refreshLayout.setOnRefreshListener(() -> {
            loadData.run();
            // The spinner stops right after the requests are sent, not when they finish.
            binding.refreshLayout.setRefreshing(false);
        });

        // 监听滚动事件--加载更多(LoadMore)
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // True only at the very bottom: content of 3000 px, a viewport of 1000 px and scrollY
            // of 2000 px trigger the next comment page.
            if (v.getChildAt(0).getMeasuredHeight() == scrollY + v.getMeasuredHeight()) {
                if (canLoadMore[0]) {
                    binding.commentList.fetch();
                }
            }
        });
    }

    /**
     * A zero or negative count hides the badge; a count of 3 shows "3".
     */
    public void updateCartBadge(int count) {
        if (count > 0) {
            cartBadge.setText(String.valueOf(count));
            cartBadge.show();
        } else {
            cartBadge.hide();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // When the video player reports that it handled the back press, the fragment stays;
        // otherwise normal back handling runs.
        if (JCVideoPlayer.backPress()) {
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the bus from delivering events to this fragment once it is gone.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(CartSumEvent event) {
        // Null events are ignored; the event's count replaces whatever the badge showed.
        if (event != null) {
            updateCartBadge(event.getCount());
        }
    }

    @Override
    public void onPause() {
        // Releases every player on pause, so video does not keep playing while the fragment is not
        // active.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }

}
