/*
 * Shows one product's detail screen and lets the user favorite it, share it, and add it to the
 * cart or buy it now. initView reads the product id, wires the screen and starts the loads through
 * the presenter. The presenter then calls back into showGood, showGallery, showPromotion and
 * showGoodWithSpecification. The specification dialog is built once, on the first
 * showGoodWithSpecification call. Its listeners share a map of the chosen spec values and a
 * one-element holder for the matching product; every spec click or quantity change resolves that
 * product again. The event bus registration made in initView is released in onDestroy, and it
 * carries cart-count updates to the badge.
 */
package com.normero.wopin.module.good.details;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.lib.thirdutils.module.share.ShareDialog;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.GoodDetailsFragmentBinding;
import com.normero.wopin.databinding.GoodDetailsSpecificationFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.bean.GoodPromotionBean;
import com.normero.wopin.module.bean.GoodsGalleryBean;
import com.normero.wopin.module.bean.ProductListBean;
import com.normero.wopin.module.cart.CartFragment;
import com.normero.wopin.module.event.CartSumEvent;
import com.normero.wopin.module.im.list.ImListFragment;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.order.confirm.ConfirmOrderFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.BadgeView;
import com.normero.wopin.module.view.FlowLayout;
import com.google.common.base.Strings;
import com.google.common.eventbus.Subscribe;
import com.just.library.AgentWeb;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The layout comes from the annotation, and initView casts the binding it receives to the class
 * generated for that layout.
 */
@ActivityFragmentInject(contentViewId = R.layout.good_details_fragment)
public final class GoodDetailsFragment extends BaseFragment<GoodDetailsPresenter, GoodDetailsModule> implements GoodDetailsContract.GoodDetailsView {

    /**
     * Assigned in initView, so every method that reads it must run after initView.
     */
    private GoodDetailsFragmentBinding binding;
    /**
     * Created hidden in initView; updateCartBadge shows or hides it from a count.
     */
    private BadgeView cartBadge;
    /**
     * Stays null until createSpecDialog first runs, which is why showSpecDialog and the dialog's
     * own listeners check for null before using it.
     */
    private Dialog specDialog;
    /**
     * Set at the start of initView; createSpecDialog uses it to inflate the dialog body and one
     * row per spec group.
     */
    private LayoutInflater inflater;
    /**
     * Holds the embedded web view that showGood fills with the product's HTML description.
     */
    private AgentWeb agentWeb;

    /**
     * The id is stored under "goodID", and initView reads it back under the same key with a
     * default of 0.
     */
    public static GoodDetailsFragment newInstance(int goodID) {
        GoodDetailsFragment fragment = new GoodDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goodID", goodID);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the web view inside webContainer with a transparent progress bar 2 high and opens an
     * empty URL, so the view is ready before showGood replaces its content with loadData.
     */
    private void initWebView() {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .setIndicatorColorWithHeight(mContext.getResources().getColor(R.color.transparent), 2)
                .setWebChromeClient(new WebChromeClient())
                .setSecutityType(AgentWeb.SecurityType.default_check)
                .openParallelDownload()
                .setNotifyIcon(R.mipmap.download)
                .createAgentWeb()
                .ready()
                .go("");
    }

    /**
     * The button's selected state stands for "favorited". A guest gets a message and the login
     * screen, and the state does not change. Otherwise the current state picks removeFavorite or
     * addFavorite, and the state flips at once without waiting for the presenter's result.
     */
    private void toggleFavorite(View view, int goodID) {
        if (!AppUtils.isLoggedIn(mContext)) {
            showMsg("请登录后操作");
            start(LoginFragment.newInstance());
            return;
        }
        if (view.isSelected()) {
            mPresenter.removeFavorite(String.valueOf(goodID));
        } else {
            mPresenter.addFavorite(String.valueOf(goodID));
        }
        view.setSelected(!view.isSelected());
    }

    /**
     * The tag on the confirm button records which bottom button opened the dialog. It is skipped
     * while the dialog is already showing, so the first choice stands. specDialog is null until
     * showGoodWithSpecification runs, and a tap before that does nothing.
     */
    private void showSpecDialog(boolean isAddToCart) {
        if (specDialog != null && !specDialog.isShowing()) {
            specDialog.findViewById(R.id.addToCartTv).setTag(isAddToCart);
            specDialog.show();
        }
    }

    /**
     * A null bean does nothing. Otherwise the share page address and the mini-program path are
     * both built from goodsId, and the callback wires the mini-program button once the dialog view
     * exists.
     */
    private void showShareDialog(GoodBean goodBean) {
        if (goodBean != null) {
            String shareUrl = "http://web.shop.example/wx_mall/goods_detail.html?id=" + goodBean.goodsId;
            String miniUrl = "pages/goods/goods?id=" + goodBean.goodsId;
            ShareDialog.launch(goodBean.goodsName,
                    shareUrl,
                    goodBean.goodsName,
                    goodBean.thumbnail,
                    mContext,
                    null,
                    R.layout.share_dialog_good,
                    (v, dialog) -> {
                        // The custom share layout is checked for the mini-program view before a
                        // listener is set on it.
                        View miniView = v.findViewById(R.id.wechat_share_mini);
                        if (miniView != null) {
                            miniView.setOnClickListener(v1 -> dialog.shareToMiniApps(SHARE_MEDIA.WEIXIN, miniUrl, "YOUR_MINI_PROGRAM_ID"));
                        }
                    });
        }
    }

    /**
     * Runs only while specDialog is null, so later detail loads, such as a pull-to-refresh, keep
     * the first dialog and its data. selectedSpec maps each spec group id to its chosen value id.
     * mSelectedPro is a one-element array, so the lambdas and listener objects created here can
     * all replace the current product.
     */
    private void createSpecDialog(GoodBean goodBean, GoodDetailsSpecificationBean goodSpecBean) {
        if (specDialog == null) {
            final HashMap<Integer, Integer> selectedSpec = new HashMap<>();
            final ProductListBean[] mSelectedPro = new ProductListBean[1];
            GoodDetailsSpecificationFragmentBinding sdb = DataBindingUtil.inflate(inflater, R.layout.good_details_specification_fragment, null, false);

            // A tap on the dialog's root view closes it, in the same way as the close button.
            sdb.getRoot().setOnClickListener(v -> {
                if (specDialog != null) {
                    specDialog.dismiss();
                }
            });
            sdb.closeBtn.setOnClickListener(v -> {
                if (specDialog != null) {
                    specDialog.dismiss();
                }
            });
            // The dialog closes first. The Boolean tag set by showSpecDialog then chooses cart or
            // purchase, and either path sends the sku_id and buyCount of the product held in
            // mSelectedPro.
            sdb.addToCartTv.setOnClickListener(v -> {
                if (specDialog != null) {
                    specDialog.dismiss();
                }
                if (v.getTag() != null && v.getTag() instanceof Boolean) {
                    boolean isAddToCart = (boolean) v.getTag();
                    if (isAddToCart) {
                        addToCart(mSelectedPro[0].sku_id, mSelectedPro[0].buyCount);
                    } else {
                        buyNow(mSelectedPro[0].sku_id, mSelectedPro[0].buyCount);
                    }
                }
            });
            //商品数据
            sdb.goodsNameTv.setText(goodBean == null ? "" : Strings.nullToEmpty(goodBean.goodsName));
            // A missing bean or price shows "0" rather than a formatted price.
            sdb.mktPriceTv.setText(goodBean == null || goodBean.price == null ? "0" : AppUtils.formatPrice(goodBean.price));
            //库存
            if (goodBean != null && goodBean.enableQuantity == 0) {
                sdb.countTv.setText("0");
                sdb.addToCartTv.setEnabled(false);
            } else {
                sdb.addToCartTv.setEnabled(true);
            }
            //减
            sdb.minusBtn.setOnClickListener(new QuantityMinusListener(this, sdb, mSelectedPro, goodBean, goodSpecBean, selectedSpec));
            //加
            sdb.plusBtn.setOnClickListener(v -> {
                // The limit is the chosen product's enable_quantity, or the product's
                // enableQuantity when no product is chosen yet. With a limit of 3, a count of 3
                // shows the over-limit message, while a count of 2 becomes 3. The product is then
                // resolved again so that its buyCount follows the new count.
                int count = Integer.valueOf(sdb.countTv.getText().toString());
                int enable_quantity = mSelectedPro[0] == null ? goodBean.enableQuantity : mSelectedPro[0].enable_quantity;
                if (enable_quantity <= count) {
                    showMsg("已超出可买数量！");
                } else {
                    sdb.countTv.setText(String.valueOf(++count));
                    mSelectedPro[0] = selectProductBySpec(goodBean, goodSpecBean, selectedSpec, sdb);
                }
            });

            //商品规格
            ArrayList<GoodDetailsSpecificationBean.SpecParent> mGoodSpecList = goodSpecBean.getSpecList();
            // Each spec group gets one row. The row's FlowLayout is tagged with the group id,
            // which onSpecValueSelected uses as the map key. The first value of each group starts
            // selected and is put in the map, so each group that has values has an entry before
            // any click.
            if (mGoodSpecList != null && !mGoodSpecList.isEmpty()) {
                for (int i = 0; i < mGoodSpecList.size(); i++) {
                    GoodDetailsSpecificationBean.SpecParent specParent = mGoodSpecList.get(i);
                    View specItem = inflater.inflate(R.layout.goods_details_spec_item, null, false);
                    TextView specTv = (TextView) specItem.findViewById(R.id.specName);
                    specTv.setText(mGoodSpecList.get(i).specName);
                    FlowLayout specValueLayout = (FlowLayout) specItem.findViewById(R.id.specValueLayout);
                    specValueLayout.setTag(mGoodSpecList.get(i).specParentId);
                    for (int j = 0; j < specParent.values.size(); j++) {
                        GoodDetailsSpecificationBean.SpecValue specValue = specParent.values.get(j);
                        TextView specValueTv = createSpecValueView(specValue,
                                new SpecClickListener(this, specValueLayout, selectedSpec, mSelectedPro, goodBean, goodSpecBean, sdb));
                        if (j == 0) {
                            specValueTv.setSelected(true);
                            selectedSpec.put(specParent.specParentId, specValue.spec_value_id);
                        }
                        specValueLayout.addView(specValueTv, j);
                    }
                    sdb.specContainer.addView(specItem, i);
                }
            }

            // Resolves the starting product from the default choices, which also fills the
            // dialog's image, prices, spec text and stock state.
            mSelectedPro[0] = selectProductBySpec(goodBean, goodSpecBean, selectedSpec, sdb);

            // From here on, showSpecDialog can open the dialog; before this, taps on the bottom
            // buttons do nothing.
            specDialog = CustomAlertDialogUtils.createCustomDialog(mContext,
                    "",
                    sdb.getRoot(),
                    null,
                    false);

        }
    }

    /**
     * The horizontal coupon list is fetched through the presenter with the product id. The coupon
     * row and its divider are hidden on an error or an empty result and shown once data loads. The
     * row, the list and the entry view all open the coupon screen with the beans loaded so far.
     */
    private void initCouponList(int goodID) {
        binding.couponListView.setNestedScrollingEnabled(true);
        binding.couponListView.setItemView(GoodDetailsCouponHorizontalVH.class)
                .setPresenter(mPresenter)
                .setParam(goodID)
                .setFooterView(null)
                .setOnErrorDataListener((code, msg) -> {
                    binding.couponLayout.setVisibility(View.GONE);
                    binding.couponDivider.setVisibility(View.GONE);
                })
                .setOnEmptyDataListener((code) -> {
                    binding.couponLayout.setVisibility(View.GONE);
                    binding.couponDivider.setVisibility(View.GONE);
                })
                .setOnLoadedDataListener((code) -> {
                    binding.couponLayout.setVisibility(View.VISIBLE);
                    binding.couponDivider.setVisibility(View.VISIBLE);
                })
                .setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        View.OnClickListener mCouponViewClickListener = v -> {
            ArrayList promotionBeanList = (ArrayList) binding.couponListView.getBeans();
            start(GoodDetailsCouponFragment.newInstance(promotionBeanList));
        };
        binding.couponLayout.setOnClickListener(mCouponViewClickListener);
        binding.couponListView.setOnClickListener(mCouponViewClickListener);
        binding.couponEntryView.setOnClickListener(mCouponViewClickListener);
    }

    /**
     * A guest is sent to login, as in buyNow; otherwise the presenter makes the cart request.
     */
    public void addToCart(int skuID, int count) {
        if (!AppUtils.isLoggedIn(mContext)) {
            showMsg("尚未登录，请登录后操作");
            start(LoginFragment.newInstance());
            return;
        }
        mPresenter.addToCart2(skuID, count);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        // Must be set before createSpecDialog runs, since that method inflates through it.
        inflater = LayoutInflater.from(mContext);

        // Paired with the unregister in onDestroy; while registered, CartSumEvent posts reach
        // onEventBus.
        EventBus.getInstance().register(this);

        this.binding = (GoodDetailsFragmentBinding) binding;
        // 初始化Bar
        this.binding.actionbar.actionbarBack.setOnClickListener(v -> pop());
        this.binding.actionbar.actionbarRight.setImageResource(R.drawable.top_share);
        this.binding.actionbar.actionbarRight.setVisibility(View.VISIBLE);
        // 初始化详情
        initWebView();
        // 初始化购物车角标
        this.binding.cartBtn.setOnClickListener(view -> {
            BaseFragment fragment;
            if (!AppUtils.isLoggedIn(mContext)) {
                showMsg("请登录后操作");
                fragment = LoginFragment.newInstance();
            } else {
                fragment = CartFragment.newInstance();
            }
            start(fragment);
        });
        // The badge is hidden here; loadAction then shows it from AppUtils.cartCount if that count
        // is positive.
        cartBadge = AppUtils.createBadgeView(mContext, this.binding.cartBtn);
        cartBadge.setBadgeMargin(ScreenUtil.dip2px(5), ScreenUtil.dip2px(5));
        cartBadge.hide();

        // 初始化商品
        int goodID = getArguments().getInt("goodID", 0);
        // 收藏
        this.binding.favoriteBtn.setOnClickListener(view -> toggleFavorite(view, goodID));
        // 印记
        mPresenter.recordVisit(goodID);
        // 选规格
        this.binding.addToCartBtn.setOnClickListener(v -> showSpecDialog(true));
        // Buy-now opens the same dialog as add-to-cart; the false flag makes its confirm button
        // call buyNow.
        this.binding.buyNowBtn.setOnClickListener(v -> showSpecDialog(false));
        // 优惠券
        initCouponList(goodID);
        // 客服
        this.binding.serviceBtn.setOnClickListener(v -> {
            start(ImListFragment.newInstance(true));
        });
        // 加载数据
        Runnable loadAction = () -> {
            // The badge is set from the locally held cart count first, then the product details
            // and the coupons load again.
            updateCartBadge(AppUtils.cartCount);
            mPresenter.loadGoodDetail(goodID);
            this.binding.couponListView.reFetch();
        };
        // Runs once at startup, and the same Runnable is reused by pull-to-refresh.
        loadAction.run();
        this.binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright);
        this.binding.swipeRefreshLayout.setEnabled(true);
        // The spinner is cleared as soon as the loads are started, not when their results arrive.
        this.binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            loadAction.run();
            this.binding.swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, so no cart event reaches a destroyed
        // fragment.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(CartSumEvent event) {
        // A null event leaves the badge as it is.
        if (event != null) {
            updateCartBadge(event.getCount());
        }
    }

    @Override
    public void showGood(GoodBean goodBean) {
        // The share listener is replaced on each call, so sharing always uses the most recently
        // shown bean.
        this.binding.actionbar.actionbarRight.setOnClickListener(v -> showShareDialog(goodBean));
        // A null bean or a null favorited flag counts as not favorited.
        this.binding.favoriteBtn.setSelected(goodBean != null && goodBean.favorited != null && goodBean.favorited);
        this.binding.goodsNameTv.setText(goodBean == null ? "" : Strings.nullToEmpty(goodBean.goodsName));
        double price = goodBean != null && goodBean.price != null ? goodBean.price : 0;
        double mktPrice = goodBean != null && goodBean.mktPrice != null ? goodBean.mktPrice : 0;
        // When exchange is enabled with the value 1, the points layout replaces the price layout.
        // Both sets of views are still filled below.
        if (goodBean != null && goodBean.exchange != null && goodBean.exchange.enableExchange != null && goodBean.exchange.enableExchange == 1) {
            this.binding.exchangeLayout.setVisibility(View.VISIBLE);
            this.binding.priceLayout.setVisibility(View.GONE);
        } else {
            this.binding.exchangeLayout.setVisibility(View.GONE);
            this.binding.priceLayout.setVisibility(View.VISIBLE);
        }
        this.binding.priceTv.setText(AppUtils.formatPrice(price));
        this.binding.mktPriceTv.setText(AppUtils.formatPrice(mktPrice));
        this.binding.mktPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The discount is shown in tenths, as in a Chinese "zhe" rating. Price 80 and market price
        // 100 give 80 × 10 / 100 = 8.0, shown as "8.0折". It is hidden when the price is 0 or the
        // market price is not above it.
        if (price > 0 && mktPrice > price) {
            this.binding.discountTv.setText(String.format("%.1f", price * 10.00d / mktPrice) + "折");
            this.binding.discountTv.setVisibility(View.VISIBLE);
        } else {
            this.binding.discountTv.setVisibility(View.GONE);
        }
        this.binding.exchangePointTv.setText(goodBean != null && goodBean.exchange != null && goodBean.exchange.exchangePoint != null ? String.valueOf(goodBean.exchange.exchangePoint) : "0");
        this.binding.exchangeMktPriceTv.setText(AppUtils.formatPrice(mktPrice));
        // 加载详情
        if (agentWeb != null && goodBean != null && !TextUtils.isEmpty(goodBean.intro)) {
            // Every img tag in the intro gains height and width attributes, so pictures scale to
            // the view's width.
            String enableImage = goodBean.intro.replace("<img", "<img height=\"auto\"; width=\"100%\"");
            agentWeb.getWebCreator().get().setLayerType(View.LAYER_TYPE_NONE, null);
            agentWeb.getLoader().loadData(enableImage, "text/html; charset=utf-8", "UTF-8");
        }
    }

    @Override
    public void showGoodWithSpecification(GoodBean goodBean, GoodDetailsSpecificationBean goodSpecBean) {
        // Only the first call builds the dialog; later calls leave it unchanged.
        createSpecDialog(goodBean, goodSpecBean);
    }

    @Override
    public void showPromotion(GoodPromotionBean goodPromotionBean) {
        // Each active promotion is appended with a trailing comma, and the last comma is removed
        // at the end. Free shipping alone gives "免运费," and then "免运费". A null bean, or no active
        // promotion, hides the promotion row and its divider.
        if (goodPromotionBean != null) {
            StringBuilder sb = new StringBuilder();
            if (goodPromotionBean.halfPrice != null && !TextUtils.isEmpty(goodPromotionBean.halfPrice.title)) {
                sb.append(goodPromotionBean.halfPrice.title);
                sb.append(",");
            }
            if (goodPromotionBean.minus != null && goodPromotionBean.minus.minus_price != null && goodPromotionBean.minus.minus_price > 0) {
                sb.append(String.format("立减%.2f元", goodPromotionBean.minus.minus_price));
                sb.append(",");
            }
            if (goodPromotionBean.fullDiscount != null) {
                if (goodPromotionBean.fullDiscount.is_free_ship == 1) {
                    sb.append("免运费,");
                }
                if (goodPromotionBean.fullDiscount.is_send_gift == 1) {
                    sb.append("赠品【");
                    sb.append(goodPromotionBean.gift.gift_name);
                    sb.append("】,");
                }
                if (goodPromotionBean.fullDiscount.is_send_point == 1) {
                    sb.append("赠");
                    sb.append(goodPromotionBean.fullDiscount.point_value);
                    sb.append("积分,");
                }
                if (goodPromotionBean.fullDiscount.is_send_bonus == 1) {
                    sb.append(String.format("赠送优惠券【满%.2f元，减%.2f元】,", goodPromotionBean.bonus.getMin_goods_amount(), goodPromotionBean.bonus.getType_money()));
                }
                if (goodPromotionBean.fullDiscount.is_discount == 1) {
                    sb.append(String.format("满%.2f元，打%.2f折,", goodPromotionBean.fullDiscount.full_money, goodPromotionBean.fullDiscount.discount_value));
                }
                if (goodPromotionBean.fullDiscount.is_full_minus == 1) {
                    sb.append(String.format("满%.2f元，减%.2f元,", goodPromotionBean.fullDiscount.full_money, goodPromotionBean.fullDiscount.minus_value));
                }
            }
            String noDesc = sb.toString();
            // Text of length 1 or less is treated as empty, so the row is hidden.
            if (!TextUtils.isEmpty(noDesc) && noDesc.length() > 1) {
                noDesc = noDesc.substring(0, noDesc.length() - 1);
                binding.promotionLayout.setVisibility(View.VISIBLE);
                binding.promotionDivider.setVisibility(View.VISIBLE);
                binding.promotionTv.setText(noDesc);
                return;
            }
        }
        binding.promotionLayout.setVisibility(View.GONE);
        binding.promotionDivider.setVisibility(View.GONE);
    }

    /**
     * 点击处理
     *
     * @param specValueLayout 规格值布局
     * @param selectedSpec    已选规格
     * @param mSelectedPro    当前选中的商品
     * @param goodBean        商品信息
     * @param goodSpecBean    商品规格
     * @param sdb             规格弹窗 binding
     * @param v               被点击的规格值
     */
    final void onSpecValueSelected(FlowLayout specValueLayout, HashMap selectedSpec, ProductListBean[] mSelectedPro, GoodBean goodBean, GoodDetailsSpecificationBean goodSpecBean, GoodDetailsSpecificationFragmentBinding sdb, View v) {
        // 清楚选择
        for (int i = 0; i < specValueLayout.getChildCount(); i++) {
            // Every selected child in this group is cleared, and the group's key is dropped from
            // the map, before the tapped value is chosen.
            TextView textView = (TextView) specValueLayout.getChildAt(i);
            if (textView.isSelected()) {
                textView.setSelected(false);
                selectedSpec.remove(specValueLayout.getTag());
            }
        }
        // 重新选择
        TextView textView = (TextView) v;

        // 使能选择
        textView.setSelected(true);
        // The group id comes from the FlowLayout's tag and the value id from the TextView's tag,
        // which createSpecValueView set to spec_value_id.
        selectedSpec.put((Integer) specValueLayout.getTag(), (Integer) textView.getTag());

        // 选择规格
        mSelectedPro[0] = selectProductBySpec(goodBean, goodSpecBean, selectedSpec, sdb);
    }

    /**
     * Builds one fixed 90×40 dp cell showing a single, ellipsized line. Its colors and background
     * come from selector resources, so its selected state changes how it looks. Its tag carries
     * the value id.
     */
    private TextView createSpecValueView(GoodDetailsSpecificationBean.SpecValue specValue, View.OnClickListener onClickListener) {
        TextView specValueTv = new TextView(mContext);
        specValueTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        specValueTv.setTextColor(getResources().getColorStateList(R.color.apestar_black_white_text_selector));
        specValueTv.setEllipsize(TextUtils.TruncateAt.END);
        specValueTv.setGravity(Gravity.CENTER);
        specValueTv.setBackgroundResource(R.drawable.apestar_bg_button_black_white);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ScreenUtil.dip2px(90), ScreenUtil.dip2px(40));
        layoutParams.setMargins(ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5));
        specValueTv.setLayoutParams(layoutParams);
        specValueTv.setMinWidth(ScreenUtil.dip2px(90));
        specValueTv.setSingleLine(true);
        specValueTv.setText(specValue.spec_value);
        specValueTv.setTag(specValue.spec_value_id);
        specValueTv.setOnClickListener(onClickListener);
        return specValueTv;
    }

    /**
     * The count never drops below 1: 3 becomes 2, and 1 stays 1. The product is then resolved
     * again so that buyCount follows the count.
     */
    final void onQuantityMinus(GoodDetailsSpecificationFragmentBinding sdb, ProductListBean[] mSelectedPro, GoodBean goodBean, GoodDetailsSpecificationBean goodSpecBean, HashMap selectedSpec, View v) {
        int count = Integer.valueOf(sdb.countTv.getText().toString());
        if (count > 1) {
            sdb.countTv.setText(String.valueOf(--count));
        } else {
            sdb.countTv.setText("1");
        }
        mSelectedPro[0] = selectProductBySpec(goodBean, goodSpecBean, selectedSpec, sdb);
    }

    /**
     * The chosen value ids are sorted and joined into one digit string; {12, 5} gives "512". The
     * same key is built for each product's spec list, and the last product with an equal key wins.
     * When have_spec is not 1, or no key matches, index 0 is used, so productList must not be
     * empty. The chosen product's image, prices and spec text then fill the dialog.
     */
    private ProductListBean selectProductBySpec(GoodBean goodBean, GoodDetailsSpecificationBean goodSpecBean, HashMap selectedSpec, GoodDetailsSpecificationFragmentBinding sdb) {
        Integer[] array = new Integer[selectedSpec.size()];
        selectedSpec.values().toArray(array);
        Arrays.sort(array);
        StringBuilder selectedSpecKey = new StringBuilder();
        for (Integer key : array)
            selectedSpecKey.append(key);
        // 规格选择
        boolean specificationFlag = goodSpecBean.have_spec == 1;
        List<ProductListBean> products = goodSpecBean.productList;
        int buyIndex = 0;
        if (specificationFlag) {
            for (int i = 0; i < products.size(); i++) {
                Integer[] specArray = new Integer[products.get(i).specList.size()];
                for (int j = 0; j < products.get(i).specList.size(); j++) {
                    specArray[j] = products.get(i).specList.get(j).spec_value_id;
                }
                Arrays.sort(specArray);
                String specIdKey = "";
                for (Integer key : specArray)
                    specIdKey += key;
                if (selectedSpecKey.toString().equals(specIdKey)) {
                    buyIndex = i;
                }
            }
        }
        // 设置数据
        ProductListBean proInfo = products.get(buyIndex);
        // The image falls back from the product's thumbnail, to its goods_image, to the product
        // bean's thumbnail.
        String imgUrl = proInfo.thumbnail;
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = proInfo.goods_image;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = goodBean == null ? "" : goodBean.thumbnail;
        }
        GlideProxy.getInstance(sdb.goodsImageIv).setFailureDrawableId(R.drawable.gray_image).setDefaultDrawableId(R.drawable.gray_image).loadNetImage(imgUrl);
        sdb.priceTv.setText(proInfo.price == null ? "" : AppUtils.formatPrice(proInfo.price));
        sdb.mktPriceTv.setText(proInfo.mktprice == null ? "" : AppUtils.formatPrice(proInfo.mktprice));
        sdb.mktPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        String spec = proInfo.getSpecString();
        if (TextUtils.isEmpty(spec)) {
            sdb.specTv.setText("");
        } else {
            sdb.specTv.setText(spec);
        }
        // 库存计算
        int selectedCount = Integer.valueOf(sdb.countTv.getText().toString());
        proInfo.buyCount = selectedCount;
        // With no stock the field is reset to 1 and the button is disabled, but buyCount keeps the
        // old value, because it was assigned above.
        if (proInfo.enable_quantity == 0) {
            sdb.countTv.setText("1");
            sdb.addToCartTv.setEnabled(false);
        } else {
            sdb.addToCartTv.setEnabled(true);
        }
        return proInfo;
    }

    /**
     * A zero or negative count hides the badge; any other count is shown as a number.
     */
    public void updateCartBadge(int count) {
        if (count <= 0) {
            cartBadge.hide();
        } else {
            cartBadge.setText(String.valueOf(count));
            cartBadge.show();
        }
    }

    @Override
    public void showGallery(ArrayList<GoodsGalleryBean> galleryList) {
        // The label starts at "1/N", and each page change shows position + 1, so the third of 5
        // pages reads "3/5".
        binding.galleryIndexTv.setText("1/" + galleryList.size());
        binding.galleryViewPager.setAdapter(new GalleryPagerAdapter(galleryList, mContext));
        binding.galleryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.galleryIndexTv.setText((position + 1) + "/" + galleryList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A guest is sent to login. Otherwise the checkout callback opens order confirmation for a
     * non-empty list. An empty list shows the "no items selected" message, a String result is
     * shown as given, and null or any other type shows the generic failure message.
     */
    public void buyNow(int skuID, int count) {
        if (!AppUtils.isLoggedIn(mContext)) {
            showMsg("尚未登录，请登录后操作");
            start(LoginFragment.newInstance());
            return;
        }
        mPresenter.checkout(skuID, count, (result) -> {
            String err = "结算失败！";
            if (result != null) {
                if (result instanceof ArrayList) {
                    ArrayList list = (ArrayList) result;
                    if (!list.isEmpty()) {
                        start(ConfirmOrderFragment.newInstance(list));
                        return;
                    } else {
                        err = "您尚未选择商品";
                    }
                } else if (result instanceof String) {
                    err = (String) result;
                }
            }
            showMsg(err);
        });
    }
}
