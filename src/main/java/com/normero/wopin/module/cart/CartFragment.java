/*
 * Drives the shopping-cart screen: the presenter loads the cart and calls back into
 * showCartLoading, showCartItems, showCartTotal and hideCartLoading, and this fragment toggles its
 * layouts and list to match. Product selection has two modes that share the same beans. In normal
 * mode a tap is sent to the server through the presenter and reflected in each product's is_check
 * after a refresh. In edit mode only the local check flag changes, and it is used to pick products
 * for deletion. The edit state lives both in editMode and in the top-bar button's tag (0 normal, 1
 * edit). Event-bus subscriptions refresh the cart after order confirmation, login and logout; the
 * fragment registers in initView and unregisters in onDestroyView.
 */
package com.normero.wopin.module.cart;

import android.app.Dialog;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.wopin.R;
import com.normero.wopin.databinding.CartFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.ActivityDetailModel;
import com.normero.wopin.module.bean.ActivityGroupBean;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.CartTotal;
import com.normero.wopin.module.bean.ProductListBean;
import com.normero.wopin.module.event.ConfirmOrderEvent;
import com.normero.wopin.module.event.IndexEvent;
import com.normero.wopin.module.event.LoginEvent;
import com.normero.wopin.module.event.LogoutEvent;
import com.normero.wopin.module.good.details.GoodDetailsFragment;
import com.normero.wopin.module.login.LoginFragment;
import com.normero.wopin.module.mine.collect.CollectFragment;
import com.normero.wopin.module.order.confirm.ConfirmOrderFragment;
import com.normero.wopin.module.tab.TabFragment;
import com.normero.wopin.module.utils.AppUtils;
import com.normero.wopin.module.view.GridDividerDecoration;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
@ActivityFragmentInject(contentViewId = R.layout.cart_frag)
public class CartFragment extends BaseFragment<CartPresenter, CartModule> implements CartContract.CartViewModel {

    //数据是否处于编辑模式
    private boolean editMode = false;
    /**
     * Last non-empty cart list passed to showCartItems; set to null in onDestroyView.
     */
    private ArrayList<CartBean> cartBeans;
    /**
     * Assigned in initView; every view method here dereferences it, so none may run before
     * initView.
     */
    private CartFragmentBinding binding;

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    /**
     * Sets the select-all checkbox from every product under every seller and promotion, reading
     * the local check flag in edit mode and the server is_check otherwise. For example, is_check
     * values 1, 0, 1 give [1, 0, 1], which contains 0, so the box is unchecked. Null data leaves
     * the box untouched.
     */
    private void syncSelectAll(ArrayList<CartBean> data) {
        if (data == null) return;
        ArrayList<Integer> checks = new ArrayList<>();
        for (CartBean cartBean : data) {
            for (CartBean.PromotionListBean promotion : cartBean.promotionList) {
                for (ProductListBean product : promotion.productList) {
                    // Only a 0 counts as unselected; any other is_check value is treated as
                    // selected.
                    checks.add(editMode ? (product.check ? 1 : 0) : product.is_check);
                }
            }
        }
        // With products present but none collected (all promotions empty), the list has no 0 and
        // the box becomes checked.
        if (!checks.contains(0)) {//全选
            binding.selectCheckBox.setChecked(true);
        } else {//全不选
            binding.selectCheckBox.setChecked(false);
        }
    }

    /**
     * Initial state before the first load: every cart area, the list, the bottom operation bar and
     * the edit button are hidden.
     */
    private void hideAllViews() {
        binding.parentLayout.setVisibility(View.GONE);//控制购物车其他三个布局
        binding.moreGoodsLayout.setVisibility(View.GONE);
        binding.notLoginLayout.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.GONE);

        binding.bigListView.setVisibility(View.GONE);
        binding.operationLayout.setVisibility(View.GONE);
        binding.topBar.actionbarSure.setVisibility(View.GONE);
    }

    /**
     * Shown while loading: the parent, more-goods, not-logged-in and no-data layouts are visible,
     * while the item list, operation bar and edit button stay hidden until showCartItems decides.
     */
    private void showCartContent() {
        binding.parentLayout.setVisibility(View.VISIBLE);//控制购物车其他三个布局
        binding.moreGoodsLayout.setVisibility(View.VISIBLE);
        binding.notLoginLayout.setVisibility(View.VISIBLE);
        binding.noDataLayout.setVisibility(View.VISIBLE);

        binding.bigListView.setVisibility(View.GONE);
        binding.operationLayout.setVisibility(View.GONE);
        binding.topBar.actionbarSure.setVisibility(View.GONE);
    }

    /**
     * Empty-cart state: the no-data and more-goods areas are visible, and the login prompt, list,
     * operation bar and edit button are hidden.
     */
    private void showEmptyCart() {
        binding.parentLayout.setVisibility(View.VISIBLE);//控制购物车其他两个布局
        binding.moreGoodsLayout.setVisibility(View.VISIBLE);

        //布局控制
        binding.noDataLayout.setVisibility(View.VISIBLE);
        binding.bigListView.setVisibility(View.GONE);
        binding.notLoginLayout.setVisibility(View.GONE);
        //购物车无数据布局移除其他两个无关的布局
        binding.operationLayout.setVisibility(View.GONE);
        binding.topBar.actionbarSure.setVisibility(View.GONE);
        // Clearing the list's data makes later getBeans checks see an empty cart, so
        // toggleEditMode refuses to enter edit mode and showCartItems treats the next load as the
        // first.
        binding.bigListView.replaceData(null);
    }

    /**
     * Callbacks handed to each CartListVH row through setParam; rows use them to report taps and
     * to ask whether edit mode is on.
     */
    private CartListVH.CartActionIInter createActionListener() {
        return new CartListVH.CartActionIInter() {
            @Override
            public void check(ProductListBean productListBean, int position, boolean check) {
                // Edit mode is local only: flip the flag, recompute select-all from local flags
                // and redraw, without contacting the server.
                if (editMode) {
                    productListBean.check = check;
                    List<CartBean> cartBeans = binding.bigListView.getBeans();
                    syncSelectAll((ArrayList<CartBean>) cartBeans);
                    binding.bigListView.getAdapter().notifyDataSetChanged();
                    return;
                }
                // Normal mode sends the row position and new state to the presenter and reloads
                // the cart only when the call succeeds; on failure nothing is redrawn.
                mPresenter.checkItem2(position, check, aBoolean -> {
                    if (aBoolean) {
                        mPresenter.refreshCart();
                    }

                });
            }

            @Override
            public void editPro(String title, int sellerId, final int productId, final List<ActivityGroupBean> groupBeans) {
                // Builds a dialog listing the product's available promotion groups. Choosing one
                // dismisses the dialog and sends that group's activity_id and promotion_type for
                // the seller and product. The cart is refreshed on success, and a failure message
                // is shown otherwise.
                View promotionView = _mActivity.getLayoutInflater().inflate(R.layout.select_pro_layout, null);
                final Dialog dialog = CustomAlertDialogUtils.createCustomDialog(mContext, "", promotionView, null, true);
                ListView listView = (ListView) promotionView.findViewById(R.id.prolist);
                ActivityGroupAdapter adapter = new ActivityGroupAdapter(title, groupBeans, mContext);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    dialog.dismiss();
                    mPresenter.selectPromotion2(sellerId, productId, groupBeans.get(position).activity_id, groupBeans.get(position).promotion_type, aBoolean -> {
                        if (aBoolean) {
                            mPresenter.refreshCart();
                        } else {
                            showMsg("切换失败");
                        }
                    });
                });
                // Tapping the dialog's root view outside the list also closes it.
                promotionView.setOnClickListener(v -> dialog.dismiss());
                dialog.show();

            }

            @Override
            public void groupProDetail(CartBean.PromotionListBean promotionListBean, int sellerId) {
                //查看活动详情
                View groupDetailview = _mActivity.getLayoutInflater().inflate(R.layout.group_pro_lay, null);
                LinearLayout fullminus = (LinearLayout) groupDetailview.findViewById(R.id.cart_item_groupdatail_fullmiuns_lin);
                LinearLayout disconut = (LinearLayout) groupDetailview.findViewById(R.id.cart_item_pro_groupdatail_discont_lin);
                LinearLayout pointLay = (LinearLayout) groupDetailview.findViewById(R.id.cart_item_pro_groupdatail_point_line);
                LinearLayout curior = (LinearLayout) groupDetailview.findViewById(R.id.cart_item_pro_groupdatail_freeship_lin);
                LinearLayout gift = (LinearLayout) groupDetailview.findViewById(R.id.cart_item_pro_groupdatail_gift_lin);
                LinearLayout give = (LinearLayout) groupDetailview.findViewById(R.id.cart_item_pro_groupdatail_bouns_lin);
                TextView timetv = (TextView) groupDetailview.findViewById(R.id.cart_item_pro_groupdatail_timetv);
                TextView fullminusTv = (TextView) groupDetailview.findViewById(R.id.cart_item_groupdatail_fullmiuns_tv);
                TextView discontTv = (TextView) groupDetailview.findViewById(R.id.cart_item_pro_groupdatail_discont_tv);
                TextView pointTv = (TextView) groupDetailview.findViewById(R.id.cart_item_pro_groupdatail_point_tv);
                TextView curiortTv = (TextView) groupDetailview.findViewById(R.id.cart_item_pro_groupdatail_freeship_tv);
                TextView giftTv = (TextView) groupDetailview.findViewById(R.id.cart_item_pro_groupdatail_gift_tv);
                TextView giveTv = (TextView) groupDetailview.findViewById(R.id.cart_item_pro_groupdatail_bouns_tv);

                // The detail dialog is built only after the presenter returns the promotion detail
                // for this activity's fd_id. If the request never calls back, no dialog appears.
                mPresenter.getPromotionDetail2(promotionListBean.activity_detail.fd_id, sellerId, promotionListBean.promotion_type, activityDetail -> {
                    fillGroupDetail(fullminus, fullminusTv, disconut, discontTv, curior, curiortTv, give, giveTv, pointLay, pointTv, gift, giftTv, timetv, groupDetailview, activityDetail);
                });

            }

            @Override
            public boolean isEditMode() {
                return editMode;
            }

            // Shows each promotion row only when its flag is 1 and hides it otherwise, then fills
            // the time range and opens a dialog. For example, full_money 100 and minus_value 20
            // render as 满100.00元，减20.00元. The discount row reuses full_money as its threshold,
            // paired with discount_value.
            private void fillGroupDetail(LinearLayout fullminus, TextView fullminusTv, LinearLayout disconut, TextView discontTv, LinearLayout curior, TextView curiortTv
                    , LinearLayout give, TextView giveTv, LinearLayout pointLay, TextView pointTv, LinearLayout gift, TextView giftTv, TextView timetv, View groupDetailview, final ActivityDetailModel.ActivityDetail data) {
                if (data.getActivity().is_full_minus == 1) {
                    fullminus.setVisibility(View.VISIBLE);
                    fullminusTv.setText(String.format("满%.2f元，减%.2f元.", data.getActivity().full_money, data.getActivity().minus_value));
                } else {
                    fullminus.setVisibility(View.GONE);
                }

                if (data.getActivity().is_discount == 1) {
                    disconut.setVisibility(View.VISIBLE);
                    discontTv.setText(String.format("满%.2f元,打%.2f折.", data.getActivity().full_money, data.getActivity().discount_value));
                } else {
                    disconut.setVisibility(View.GONE);
                }


                if (data.getActivity().is_free_ship == 1) {
                    curior.setVisibility(View.VISIBLE);
                    curiortTv.setText("已免邮费");
                } else {
                    curior.setVisibility(View.GONE);
                }

                if (data.getActivity().is_send_bonus == 1) {
                    give.setVisibility(View.VISIBLE);
                    // Coupon text comes from the bonus object's minimum goods amount and type
                    // money, both formatted with two decimals.
                    giveTv.setText(String.format("送优惠券【满%.2f元,减%.2f元】", data.getBonus().getMin_goods_amount(), data.getBonus().getType_money()));
                } else {
                    give.setVisibility(View.GONE);
                }


                if (data.getActivity().is_send_point == 1) {
                    pointLay.setVisibility(View.VISIBLE);
                    pointTv.setText("送" + data.getActivity().point_value + "积分");
                } else {
                    pointLay.setVisibility(View.GONE);
                }


                if (data.getActivity().is_send_gift == 1) {
                    gift.setVisibility(View.VISIBLE);
                    giftTv.setText("送赠品" + "  " + "【" + data.getGift().gift_name + "】");
                } else {
                    gift.setVisibility(View.GONE);
                }

                timetv.setText(data.getActivity().start_time_str + " - " + data.getActivity().end_time_str);
                // The dialog is created after the views are filled, so it shows the completed
                // content; tapping anywhere on it dismisses it.
                final Dialog dialog = CustomAlertDialogUtils.createCustomDialog(mContext, "", groupDetailview, null, true);

                groupDetailview.setOnClickListener(v -> dialog.dismiss());
                dialog.show();

            }

            @Override
            public void toGoodsDatil(int productId) {
                // Pushes the product detail screen for the tapped product's id.
                start(GoodDetailsFragment.newInstance(productId));
            }

            @Override
            public void updateGoodsNum(int cartItemId, int goodsNumber) {
                // Quantity changes go straight to the presenter; this fragment does not refresh
                // the list here.
                mPresenter.updateCartGoodsNum(cartItemId, goodsNumber);
            }
        };
    }

    @Override
    public void showCartLoading() {
        // Switches to the loading layout and stops both the wait dialog and the swipe-refresh
        // spinner through the overridden hideWaitProgress.
        showCartContent();
        hideWaitProgress();//加载完毕后消失
    }

    @Override
    public void showCartTotal(CartTotal cartTotal) {
        // A null total counts as 0 for both figures. For example, goods 120 and discount 15
        // display 105.00. Only a negative goods price is clamped to 0.
        double goodsPrice = cartTotal == null ? 0 : cartTotal.getGoods_price();
        double discontPrice = cartTotal == null ? 0 : cartTotal.getDiscount_price();
        double youhui = goodsPrice < 0 ? 0 : goodsPrice - discontPrice;
        //合计总价
        binding.amountText.setText(String.format("%.2f", youhui));
    }

    //商品列表的数据;
    @Override
    public void showCartItems(ArrayList<CartBean> cartBeen) {

        // Null and empty results both lead to the empty-cart state.
        if (cartBeen == null || cartBeen.isEmpty()) {
            showEmptyCart();
        } else {
            // Non-empty cart: show the list and operation bar, keep more-goods visible, and hide
            // the empty and login prompts.
            binding.parentLayout.setVisibility(View.VISIBLE);
            binding.bigListView.setVisibility(View.VISIBLE);
            binding.operationLayout.setVisibility(View.VISIBLE);
            //默认处于非编辑状态，关闭布局切换按钮
            binding.topBar.actionbarSure.setVisibility(View.GONE);
            //隐藏空购物车布局
            binding.noDataLayout.setVisibility(View.GONE);
            binding.notLoginLayout.setVisibility(View.GONE);
            binding.moreGoodsLayout.setVisibility(View.VISIBLE);

            //记录缓存的购物车商品数据
            cartBeans = cartBeen;
            // Select-all is synced before local flags are reset, so in normal mode it reflects the
            // server is_check values of the new data.
            syncSelectAll(cartBeans);

            /**
             第一次移除所有的选择
             */
            if (binding.bigListView.getBeans() == null || binding.bigListView.getBeans().isEmpty()) {
                // Only when the list held nothing before (first load or after an empty cart) are
                // the local check flags cleared, so edit mode starts with nothing selected.
                for (CartBean cartBean : cartBeans) {
                    for (CartBean.PromotionListBean promotion : cartBean.promotionList) {
                        for (ProductListBean product : promotion.productList) {
                            product.check = false;
                        }
                    }
                }
            }

            // The list is replaced only after the flags are settled, so rows draw with the final
            // state.
            binding.bigListView.replaceData(cartBeans);

        }
    }

    @Override
    public void hideCartLoading() {
        // Leaves edit mode: restores the pay button and total, hides delete, and clears every
        // local check. editMode is reset before syncSelectAll so the checkbox follows the server
        // is_check values again.
        editMode = false;
        binding.payBtn.setVisibility(View.VISIBLE);
        binding.deleteBtn.setVisibility(View.GONE);
        binding.amountLayout.setVisibility(View.VISIBLE);
        // Reads the beans held by the list view, not the cartBeans field; the loops assume the
        // list is non-null.
        List<CartBean> cartBeans = binding.bigListView.getBeans();
        for (CartBean cartBean : cartBeans) {
            for (CartBean.PromotionListBean promotion : cartBean.promotionList) {
                for (ProductListBean product : promotion.productList) {
                    product.check = false;
                }
            }
        }
        syncSelectAll((ArrayList<CartBean>) cartBeans);
        binding.bigListView.getAdapter().notifyDataSetChanged();
    }

    /**
     * 结算
     */
    public void settle() {
        //判断用户是否登录
        if (!AppUtils.isLoggedIn(mContext)) {
            // A user who is not logged in gets a prompt and the login screen, and no checked items
            // are requested.
            showMsg("请登录后操作");
            start(LoginFragment.newInstance());
            return;
        }
        // The presenter returns the server-checked items. null means the request failed, an empty
        // list means nothing is selected, and any other list opens order confirmation with those
        // items.
        mPresenter.getCheckedCart(list -> {
            if (list != null) {
                if (!list.isEmpty()) {
                    start(ConfirmOrderFragment.newInstance(list));
                } else {
                    showMsg("您尚未选择商品");
                }
            } else {
                showMsg("结算失败！");
            }
        });
    }

    /**
     * 删除选中的产品
     */
    public void deleteSelected() {
        // Collects product_id of every locally checked product across all sellers and promotions;
        // used from the delete button in edit mode.
        ArrayList<Integer> ids = new ArrayList<>();
        List<CartBean> cartBeans = binding.bigListView.getBeans();
        for (CartBean cartBean : cartBeans) {
            for (CartBean.PromotionListBean promotion : cartBean.promotionList) {
                for (ProductListBean product : promotion.productList) {
                    if (product.check) {
                        ids.add(product.product_id);
                    }
                }
            }
        }
        // With nothing checked, a message is shown and no delete request is sent.
        if (ids.size() == 0) {
            showMsg("您尚未选择商品！");
            return;
        }

        // On success toggleEditMode runs; in edit mode (tag 1) it switches back to normal mode and
        // clears local checks. On failure the selection is kept.
        mPresenter.deleteGoods2(ids, aBoolean -> {
            if (aBoolean) {
                //删除成功将按钮切换成结算
                toggleEditMode();
            } else {
                showMsg("删除失败！");
            }
        });
    }

    /**
     * Switches between normal and edit mode. A missing login opens the login screen, and execution
     * then continues to the empty-cart check.
     */
    public void toggleEditMode() {


        if (!AppUtils.isLoggedIn(mContext)) {
            showMsg("您还没有登录哟");
            start(LoginFragment.newInstance());
        }
        // Nothing to edit when the list is null or empty, so the mode is left unchanged.
        if (binding.bigListView.getBeans() == null || binding.bigListView.getBeans().isEmpty()) {
            showMsg("购物车还没有商品哟");
            return;
        }
        //编辑按钮控制状态切换，使用tag进行区分
        if ((int) binding.topBar.actionbarSure.getTag() == 0) {
            // Tag 0 means normal mode; the cast requires the tag set in initView. Entering edit
            // mode hides pay, shows delete, unchecks select-all and makes the total INVISIBLE so
            // the bar keeps its layout space.
            binding.topBar.actionbarSure.setTag(1);
            binding.topBar.actionbarSure.setText("完成");

            editMode = true;
            binding.payBtn.setVisibility(View.GONE);
            binding.deleteBtn.setVisibility(View.VISIBLE);
            binding.selectCheckBox.setChecked(false);
            binding.amountLayout.setVisibility(View.INVISIBLE);//移除商品合计
        } else {//状态取消，恢复默认数据
            // Back to normal mode: the tag and label are restored, and hideCartLoading clears
            // local checks and resyncs select-all.
            binding.topBar.actionbarSure.setTag(0);
            binding.topBar.actionbarSure.setText("编辑");
            hideCartLoading();
        }
        // Redraws rows so each re-reads isEditMode and the current flags.
        binding.bigListView.getAdapter().notifyDataSetChanged();
    }

    public void bindClickListeners() {
        /**
         * 点击事件的统一处理
         */
        binding.notLoginLayout.setOnClickListener(v -> {//登录跳转
            // The not-logged-in area opens the login screen.
            start(LoginFragment.newInstance());
        });

        /**
         * 去
         * 逛一逛
         */
        binding.toIndexBtn.setOnClickListener(v -> {
            // Returns to the existing TabFragment without removing it, then posts an IndexEvent
            // carrying 2 for its listeners.
            popTo(TabFragment.class, false);
            EventBus.getInstance().postEvent(new IndexEvent(2));
        });
        /**
         * 我的收藏，收藏
         */
        binding.toCollectBtn.setOnClickListener(v -> {
            // Opens the favorites screen.
            start(CollectFragment.newInstance());
        });

        /**
         * 全选控制
         */
        binding.selectCheckBox.setOnClickListener(v -> {
            // The checkbox has already toggled when the click listener runs, so isChecked is the
            // new state. In normal mode it is sent to the server and the cart reloads on success.
            // In edit mode it is copied to every product's local flag.
            if (!editMode) {
                mPresenter.checkAllGoods2(binding.selectCheckBox.isChecked(), aBoolean -> {
                    if (aBoolean) {
                        mPresenter.refreshCart();
                    }
                });
            } else {
                for (CartBean cartBean : (List<CartBean>) binding.bigListView.getBeans()) {
                    for (CartBean.PromotionListBean promotion : cartBean.promotionList) {
                        for (ProductListBean product : promotion.productList) {
                            product.check = binding.selectCheckBox.isChecked();
                        }
                    }
                }
                binding.bigListView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void hideWaitProgress() {
        // Also stops the pull-to-refresh spinner, so any path that hides the wait dialog ends a
        // swipe refresh too.
        super.hideWaitProgress();
        binding.swipeRefresh.setRefreshing(false);

    }

    @Override
    protected void initPresenter() {
        // Links the presenter to this view and the model; it must run before any mPresenter call
        // in initView.
        mPresenter.setVM(mContext, this, mModel);
    }

    //View已经创建完毕
    @Override
    protected void initView(ViewDataBinding viewDataBinding) {

        // Swipe-back is disabled for this screen.
        setSwipeBackEnable(false);
        // Must be assigned first, because everything below uses the binding.
        binding = (CartFragmentBinding) viewDataBinding;

        //注册事件监听者
        EventBus.getInstance().register(this);
        //注册实现;
        binding.payBtn.setOnClickListener(v -> settle());
        // The pay and delete buttons share one bar; only one is visible at a time, depending on
        // the mode.
        binding.deleteBtn.setOnClickListener(v -> deleteSelected());
        //购物车标题展示
        binding.topBar.actionbarTitle.setText("购物车");
        binding.topBar.actionbarSure.setVisibility(View.GONE);
        binding.topBar.actionbarSure.setOnClickListener(v -> toggleEditMode());
        binding.topBar.actionbarSure.setText("编辑");
        // Starting tag 0 marks normal mode; toggleEditMode casts this tag to int.
        binding.topBar.actionbarSure.setTag(0);
        binding.topBar.actionbarBack.setVisibility(View.VISIBLE);
        binding.topBar.actionbarBack.setOnClickListener(v -> pop());
        // Two-column grid of hot products, sharing the cart presenter, with nested scrolling off.
        binding.hotRecycler
                .setGridLayoutManager(2)//网格布局排列；
                .setFooterView(null)
                .setHeadView(null)
                .setItemView(CarHotListVH.class)
                .setPresenter(mPresenter)
                .setNestedScrollingEnabled(false);
        // Adds the divider only if none exists, so a recreated view does not stack a second
        // decoration.
        if (binding.hotRecycler.getItemDecorationCount() <= 0)//没有分割线才添加
        {
            // Divider spacing of 1dp converted to pixels on each side, drawn with the grid divider
            // drawable.
            GridDividerDecoration itemDecoration = new GridDividerDecoration(ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), getResources().getDrawable(R.drawable.good_grid_list_divider));
            binding.hotRecycler.addItemDecoration(itemDecoration);
        }

        //购物车预览列表
        binding.bigListView.setFooterView(null)
                .setHeadView(null)
                .setItemView(CartListVH.class).setParam(createActionListener()).setPresenter(mPresenter).setNestedScrollingEnabled(false);

        // Pulling down reloads the cart; the spinner stops when hideWaitProgress runs.
        binding.swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_bright);
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            mPresenter.refreshCart();
        });
        //数据在创建页面触发；
        //默认是不显示
        hideAllViews();
        // Views start hidden; the first refreshCart result chooses the layout, and hot products
        // load in parallel.
        bindClickListeners();
        mPresenter.refreshCart();
        binding.hotRecycler.fetch();
        binding.payBtn.setVisibility(View.VISIBLE);
        binding.deleteBtn.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here balances the registration in initView, so bus events stop reaching a
        // destroyed view.
        cartBeans = null;
        //解除其事件通知；
        EventBus.getInstance().unregister(this);
        System.gc();
        super.onDestroyView();
    }

    /**
     * 订单刷新
     */
    @Subscribe
    public void onEventBus(ConfirmOrderEvent event) {
        // Reloads the cart after an order confirmation event.
        mPresenter.refreshCart();
    }

    /**
     * 登录刷新
     */
    @Subscribe
    public void updata(LoginEvent event) {
        // Reloads the cart after login.
        mPresenter.refreshCart();
    }

    /**
     * 注销刷新
     */
    @Subscribe
    public void updataCart(LogoutEvent event) {
        // Reloads the cart after logout.
        mPresenter.refreshCart();
    }

}
