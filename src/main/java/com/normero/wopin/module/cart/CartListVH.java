/*
 * Renders one store's entry in the cart list. onBindViewHolder clears the store container and
 * builds one promotion-group view for each entry in the bean's promotionList, and each group view
 * inflates one goods row per product. A group header shows a badge for each enabled promotion flag
 * plus a single content line; whichever enabled promotion first writes that line keeps it, because
 * every later branch writes only while the line is still blank. Row and header actions go to the
 * CartActionIInter returned by getParam(), while delete and collect go to the CartPresenter
 * returned by getPresenter(). Group and goods views are inflated afresh on every bind rather than
 * reused.
 */
package com.normero.wopin.module.cart;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.wopin.R;
import com.normero.wopin.databinding.CartStoreBinding;
import com.normero.wopin.module.bean.ActivityGroupBean;
import com.normero.wopin.module.bean.CartBean;
import com.normero.wopin.module.bean.ProductListBean;
import com.normero.wopin.module.utils.AppUtils;
import com.daimajia.swipe.SwipeLayout;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表
 */
public class CartListVH extends BaseViewHolder<CartBean> {

    /**
     * Created once from the constructor context and reused to inflate every group view and goods
     * row this holder builds.
     */
    private LayoutInflater inflater;

    public CartListVH(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewType(CartBean data) {
        // Every cart bean uses the same parent layout, so the list has a single view type for this
        // holder.
        return R.layout.cart_item_parent_lay;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, CartBean bean) {
        // A null binding draws nothing and leaves the previous content in place.
        if (viewDataBinding == null) return;

        CartStoreBinding binding = (CartStoreBinding) viewDataBinding;

        // The holder is rebound for different stores, so the groups added by the last bind must be
        // cleared first or they would pile up under the new ones.
        binding.childViewLayout.removeAllViews();

        // The store's gift and coupon lists are passed to every group, so each group can look up
        // its own gift or coupon by id.
        for (CartBean.PromotionListBean groupPro : bean.promotionList) {
            View itemView = createChildView(bean.seller_id, groupPro, bean.giftList, bean.giftCouponList);
            binding.childViewLayout.addView(itemView);
        }

    }

    /**
     * 销售分组
     */
    private View createChildView(final int seller_id, final CartBean.PromotionListBean groupPro, final List<CartBean.FullDiscountGift> giftList, final List<CartBean.CouponListBean> couponList) {

        // 主布局
        View view = inflater.inflate(R.layout.cart_item_pro_parent_lay, null, false);
        // childViewLay receives the goods rows, groupProLay is the promotion header, and contentTV
        // is the one summary line shared by all promotion kinds.
        LinearLayout childViewLay = (LinearLayout) view.findViewById(R.id.cart_pro_childviewlay);
        LinearLayout groupProLay = (LinearLayout) view.findViewById(R.id.cart_item_pro_group);
        TextView disCountTV = (TextView) view.findViewById(R.id.cart_item_pro_group_discount);
        TextView fullCutTV = (TextView) view.findViewById(R.id.cart_item_pro_group_full_minus);
        TextView freeFeeTV = (TextView) view.findViewById(R.id.cart_item_pro_group_freeship);
        TextView giftTV = (TextView) view.findViewById(R.id.cart_item_pro_group_gift);
        TextView integerTV = (TextView) view.findViewById(R.id.cart_item_pro_group_point);
        TextView ticketTV = (TextView) view.findViewById(R.id.cart_item_pro_group_bonus);
        TextView contentTV = (TextView) view.findViewById(R.id.cart_item_pro_group_content);

        // Without a promotion type or detail the header is hidden and gets no click listener, so
        // the group shows only its goods rows.
        if (TextUtils.isEmpty(groupPro.promotion_type)
                || groupPro.activity_detail == null) {
            groupProLay.setVisibility(View.GONE);
        } else {
            groupProLay.setVisibility(View.VISIBLE);

            // 满减
            if (groupPro.activity_detail.is_full_minus == 1) {
                fullCutTV.setVisibility(View.VISIBLE);

                // Full-minus is checked first, so when it is enabled its text takes the line. With
                // spreadPrice 0 it shows the threshold and the saving; otherwise, for subtotal 80,
                // spreadPrice 20 and minus_value 10, it reads "已选80.00元 还差20.00元优惠10.00元".
                if (TextUtils.isEmpty(contentTV.getText().toString().trim())) {
                    // 无差额时提示优惠金额
                    // 有差额时提示差额
                    contentTV.setText(groupPro.spreadPrice == 0 ?
                            String.format("已选%.0f元 已优惠%.2f元", groupPro.activity_detail.full_money, groupPro.activity_detail.minus_value)
                            : String.format("已选%.2f元 还差%.2f元优惠%.2f元", groupPro.subtotal, groupPro.spreadPrice, groupPro.activity_detail.minus_value));
                }
            } else {
                fullCutTV.setVisibility(View.GONE);
            }

            // 折扣
            if (groupPro.activity_detail.is_discount == 1) {
                disCountTV.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(contentTV.getText().toString().trim())) {
                    // Only written if full-minus left the line blank; for example discount_value
                    // 8.5 with a remaining spread prints "打8.50折" after the selected and missing
                    // amounts.
                    contentTV.setText(groupPro.spreadPrice == 0 ?
                            String.format("已选%.0f元 已打%.2f折", groupPro.activity_detail.full_money, groupPro.activity_detail.discount_value)
                            : String.format("已选%.2f元 还差%.2f元打%.2f折", groupPro.subtotal, groupPro.spreadPrice, groupPro.activity_detail.discount_value));
                }
            } else {
                disCountTV.setVisibility(View.GONE);
            }

            // 包邮
            if (groupPro.activity_detail.is_free_ship == 1) {
                freeFeeTV.setVisibility(View.VISIBLE);

                // Free shipping has no amount, so it writes a fixed phrase, and only when both
                // earlier promotions left the line blank.
                if (contentTV.getText().toString().trim().equals("")) {
                    contentTV.setText("已免邮费");
                }
            } else {
                freeFeeTV.setVisibility(View.GONE);
            }

            // 优惠券
            if (groupPro.activity_detail.is_send_bonus == 1) {
                ticketTV.setVisibility(View.VISIBLE);

                if (contentTV.getText().toString().trim().equals("")) {
                    // The text appears only if the store's coupon list holds a coupon whose
                    // coupon_id equals bonus_id; with no match the line stays blank for the points
                    // and gift branches.
                    for (CartBean.CouponListBean couponBean : couponList) {
                        if (couponBean.coupon_id == groupPro.activity_detail.bonus_id) {
                            contentTV.setText("送优惠券");
                        }
                    }
                }
            } else {
                ticketTV.setVisibility(View.GONE);
            }

            // 积分
            if (groupPro.activity_detail.is_send_point == 1) {
                integerTV.setVisibility(View.VISIBLE);

                if (contentTV.getText().toString().trim().equals("")) {
                    // For point_value 50 this reads "送50积分".
                    contentTV.setText("送" + groupPro.activity_detail.point_value + "积分");
                }
            } else {
                integerTV.setVisibility(View.GONE);
            }

            // 赠品
            if (groupPro.activity_detail.is_send_gift == 1) {
                giftTV.setVisibility(View.VISIBLE);

                if (contentTV.getText().toString().trim().equals("")) {
                    // The gift name comes from the store's gift list entry whose gift_id matches;
                    // if several match, the last one's name is shown.
                    for (CartBean.FullDiscountGift gift : giftList) {
                        if (gift.gift_id == groupPro.activity_detail.gift_id) {
                            contentTV.setText("送赠品  【" + gift.gift_name + "】");
                        }
                    }
                }
            } else {
                giftTV.setVisibility(View.GONE);
            }

            // 活动领取
            groupProLay.setOnClickListener(v -> {
                // The header click does nothing unless the host object is a CartActionIInter; the
                // group and seller_id captured here go to groupProDetail.
                Serializable param = getParam();
                if (param != null && param instanceof CartActionIInter) {
                    ((CartActionIInter) param).groupProDetail(groupPro, seller_id);
                }
            });
        }

        // 子布局
        childViewLay.removeAllViews();

        // A null or empty product list leaves the group with its header and no goods rows.
        if (groupPro.productList != null && groupPro.productList.size() > 0) {

            for (ProductListBean bean : groupPro.productList) {
                childViewLay.addView(createGoodsItem(bean));
            }
        }

        return view;
    }

    /**
     * 单个商品
     */
    private View createGoodsItem(final ProductListBean itemBean) {

        // 主布局
        View goodsView = inflater.inflate(R.layout.cart_item_child_lay, null, false);
        // goodAll is the whole row for the detail click, singleProLay is the single-item promotion
        // strip, and numET and numET1 both show the quantity.
        LinearLayout goodAll = (LinearLayout) goodsView.findViewById(R.id.cart_item_goods_all);
        LinearLayout singleProLay = (LinearLayout) goodsView.findViewById(R.id.cart_item_pro_single);
        CheckBox goodsItemCB = (CheckBox) goodsView.findViewById(R.id.cart_item_checkbtn);
        ImageView goodsItemIV = (ImageView) goodsView.findViewById(R.id.cart_item_goods_iv);
        TextView goodsItemTV = (TextView) goodsView.findViewById(R.id.cart_item_goods_name);
        TextView mSpecV = (TextView) goodsView.findViewById(R.id.cart_item_goods_spec);
        TextView mSinglePriceTV = (TextView) goodsView.findViewById(R.id.mSinglePriceTV);
        TextView goodsItemPriceTV = (TextView) goodsView.findViewById(R.id.cart_item_goods_price);
        View mDecreaseNumIV = goodsView.findViewById(R.id.cart_item_goods_numreduce);
        View mAddNumIV = goodsView.findViewById(R.id.cart_item_goods_numadd);
        TextView numET = (TextView) goodsView.findViewById(R.id.cart_item_goods_numtv);
        TextView numET1 = (TextView) goodsView.findViewById(R.id.cart_item_goods_numtv1);
        SwipeLayout mSwipeLayout = (SwipeLayout) goodsView.findViewById(R.id.mSwipeLayout);
        TextView mCollectBtn = (TextView) goodsView.findViewById(R.id.mCollectBtn);
        View mDeleteBtn = goodsView.findViewById(R.id.mDeleteBtn);

        // Collect and delete are wired only for a non-null item, and collect passes goods_id, not
        // product_id, to toLike.
        mCollectBtn.setOnClickListener(itemBean != null ? v -> {
            toLike(mCollectBtn, itemBean.goods_id, mSwipeLayout);
        } : null);
        mDeleteBtn.setOnClickListener(itemBean != null ? v -> {
            deleteGood(itemBean.product_id, mSwipeLayout);
        } : null);

        // 单品营销
        TextView singleContent = (TextView) goodsView.findViewById(R.id.cart_item_pro_single_content);
        TextView singleChooseTv = (TextView) goodsView.findViewById(R.id.cart_item_pro_single_edit);
        // The edit button is shown by default and hidden only when a checked single-item promotion
        // is of type "exchange".
        singleChooseTv.setVisibility(View.VISIBLE);
        if (itemBean != null && itemBean.single_list != null && itemBean.single_list.size() > 0) {

            // Each single-item promotion with is_check 1 writes its title and shows the strip, so
            // when several are checked the last one's title is shown.
            for (ActivityGroupBean activityGroupBean : itemBean.single_list) {

                if (activityGroupBean.is_check == 1) {

                    if ("exchange".equals(activityGroupBean.promotion_type)) {
                        singleChooseTv.setVisibility(View.GONE);
                    }

                    singleContent.setText(activityGroupBean.title);
                    singleProLay.setVisibility(View.VISIBLE);
                }
            }

            // 单品营销点击
            singleChooseTv.setOnClickListener(v -> {
                // Forwards the item's whole single_list for editing; this listener exists only
                // when that list is non-empty.
                Serializable param = getParam();
                if (param != null && param instanceof CartActionIInter) {
                    ((CartActionIInter) param).editPro(itemBean.seller_name, itemBean.seller_id, itemBean.product_id, itemBean.single_list);
                }
            });
        }

        // 数据绑定
        goodsItemCB.setChecked(isEditMode() ? itemBean.check : itemBean.is_check == 1);
        // The image, name, spec and prices below are taken straight from the item with no further
        // checks.
        GlideProxy.getInstance(goodsItemIV).loadNetImage(itemBean.goods_image);
        goodsItemTV.setText(itemBean.name);
        mSpecV.setText(itemBean.getSpecString());
        // A null market price shows "¥0.00"; otherwise two decimals, so 12.5 becomes "¥12.50".
        mSinglePriceTV.setText("¥" + (itemBean.mktprice == null ? "0.00" : (String.format("%.2f", itemBean.mktprice))));
        goodsItemPriceTV.setText("¥" + String.format("%.2f", itemBean.subtotal));

        // Both quantity views show the same count, and the plus and minus handlers read it back
        // from numET.
        numET.setText(String.valueOf(itemBean.num));
        numET1.setText(String.valueOf(itemBean.num));

        // 数量加减
        mAddNumIV.setOnClickListener(v -> {
            // The new quantity is worked out from the number currently shown, not from
            // itemBean.num: a row showing 3 asks for 4.
            int addNumber = Integer.valueOf(numET.getText().toString().trim()) + 1;
            Serializable param = getParam();
            if (param != null && param instanceof CartActionIInter && addNumber > 0) {
                ((CartActionIInter) param).updateGoodsNum(itemBean.product_id, addNumber);
            }
        });
        mDecreaseNumIV.setOnClickListener(v -> {
            // Minus stops at one: a row showing 1 gives 0, fails the greater-than-zero check and
            // sends nothing, so removal has to go through delete.
            int subtractionNumber = Integer.valueOf(numET.getText().toString().trim()) - 1;
            Serializable param = getParam();
            if (param != null && param instanceof CartActionIInter && subtractionNumber > 0) {
                ((CartActionIInter) param).updateGoodsNum(itemBean.product_id, subtractionNumber);
            }
        });

        // 选择
        goodsItemCB.setOnClickListener(v -> {
            // The checkbox has already toggled when the click arrives, so isChecked() is the
            // requested new state, not one confirmed by the server.
            Serializable param = getParam();
            if (param != null && param instanceof CartActionIInter) {
                ((CartActionIInter) param).check(itemBean, itemBean.product_id, goodsItemCB.isChecked());
            }
        });

        // 详情
        goodAll.setOnClickListener(v -> {
            // Clicking anywhere on the row opens the goods detail by goods_id.
            Serializable param = getParam();
            if (param != null && param instanceof CartActionIInter) {
                ((CartActionIInter) param).toGoodsDatil(itemBean.goods_id);
            }
        });

        return goodsView;
    }

    /**
     * 删除商品
     */
    private void deleteGood(long product_id, SwipeLayout swipeLayout) {
        // Nothing happens until the user confirms; on confirm the swipe menu closes before the
        // request goes out.
        AppUtils.showAlertDialog(null, "确定删除此商品", mContext, "确定", () -> {
            swipeLayout.close();
            BasePresenter presenter = getPresenter();
            if (presenter != null && presenter instanceof CartPresenter) {
                // The long id is narrowed to int to fit the presenter's id list; deleteGoods2
                // reloads the cart, and this callback then hides the cart loading or shows a
                // failure message.
                ArrayList<Integer> list = Lists.newArrayList((int) product_id);
                ((CartPresenter) presenter).deleteGoods2(list, success -> {
                    if (success) {
                        ((CartPresenter) presenter).mView.hideCartLoading();
                    } else {
                        ((CartPresenter) presenter).mView.showMsg("删除失败！");
                    }
                });
            }
        }, "取消", null);
    }

    /**
     * 是否是编辑模式
     */
    private boolean isEditMode() {
        // Edit mode holds only when the host is a CartActionIInter that reports it; it decides
        // whether the checkbox shows the local check flag or the server's is_check.
        Serializable param = getParam();
        return param != null && (param instanceof CartActionIInter) && (((CartActionIInter) param).isEditMode());
    }

    /**
     * Closes the swipe menu first, then asks the presenter to collect the goods; if the presenter
     * is not a CartPresenter only the menu closes.
     */
    private void toLike(TextView mCollectBtn, long product_id, SwipeLayout mSwipeLayout) {
        mSwipeLayout.close();
        BasePresenter presenter = getPresenter();
        if (presenter != null && presenter instanceof CartPresenter) {
            ((CartPresenter) presenter).addLike2(String.valueOf(product_id));
        }
    }

    /**
     * Extends Serializable because the holder gets it through getParam(), which returns a
     * Serializable.
     */
    public interface CartActionIInter extends Serializable {
        /**
         * 详情
         */
        void toGoodsDatil(int goods_id);

        /**
         * 选择
         */
        void check(ProductListBean itemBean, int productID, boolean isChecked);

        /**
         * 编辑
         */
        void editPro(String proName, int sellerID, int id, List<ActivityGroupBean> single_list);

        /**
         * Selects which selection flag, local or server, drives each goods checkbox.
         */
        boolean isEditMode();

        /**
         * 活动规则
         */
        void groupProDetail(CartBean.PromotionListBean groupPro, int sellerId);

        /**
         * num is the already-computed target quantity; the holder only sends values of at least 1.
         */
        void updateGoodsNum(int product_id, int num);
    }
}
