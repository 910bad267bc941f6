/*
 * Holds one product line in a cart or order, with counts, prices, stock, UI state flags and its
 * list of specifications. getSpecString and getSimpleSpecString turn specList into display text,
 * the first as name and value pairs and the second as values only. Both return an empty string
 * when specList is null or empty.
 */
package com.normero.wopin.module.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Des :  购物车产品列表
 */
public class ProductListBean implements Serializable {
    /**
     * 分类ID
     */
    public int cat_id;

    /**
     * 商品ID
     */
    public int goods_id;

    /**
     * category_id is a separate field from cat_id; setting one leaves the other unchanged.
     */
    public int category_id;

    /**
     * 购物车中的某商品数量
     */
    public int num;

    /**
     * 购物车中的某商品数量
     */
    public int buyCount = 1;

    /**
     * 是否要删除的标记
     */
    public boolean flag = false;

    /**
     * 商家ID
     */
    public int seller_id;

    /** 商家名称 */
    public String seller_name;

    /**
     * 商品名称
     */
    public String name;

    /**
     * 商品名称
     */
    public String goods_name;

    /**
     * 某商品小计
     */
    public double subtotal;

    /**
     * 即时价格（销售价，实际售卖）
     */
    public Double price;

    /**
     * 本行显示的价格
     */
    public String goodsPrice;

    /**
     * 商品的选中状态
     */
    public int is_check;

    /**
     * check is a boolean kept apart from the int is_check, so changing one does not update the
     * other.
     */
    public boolean check = false;

    /**
     * 预计成本价（给卖家统计）
     */
    public double cost;

    /**
     * 商品货号
     */
    public String product_sn;

    /**
     * 采购价
     */
    public Double purchase_price;

    /**
     * 商品ID
     */
    public int product_id;

    /**
     * 库存
     */
    public int quantity;

    /**
     * 重量
     */
    public Double goods_weight;

    /**
     * 可用库存
     */
    public int enable_quantity;

    /**
     * 重量
     */
    public double weight;

    /**
     * 是否免邮
     */
    public int is_free_freight;

    /**
     * 上架状态
     */
    public String market_enable;

    /**
     * 是否删除
     */
    public String disabled;

    /**
     * 原价
     */
    public Double mktprice;

    /**
     * 商品规格
     */
    public ArrayList<GoodSpecBean> specList;

    /**
     * 商品图片
     */
    public String thumbnail;

    /**
     * 商品SKU编号
     */
    public String sn;

    public Double original_price;

    /**
     * 是否需要展开的状态
     */
    public boolean isopen = false;

    public String specs;

    /**
     * sku_id is a boxed Integer and can be null, unlike the int ids above.
     */
    public Integer sku_id;

    public String goods_image;

    /**
     * single_list and group_list both hold ActivityGroupBean entries for this product.
     */
    public ArrayList<ActivityGroupBean> single_list;

    public ArrayList<ActivityGroupBean> group_list;

    public int goods_transfee_charge;

    public int point;



    /**
     * 拼接SPEC
     */
    public String getSpecString() {
        // Each spec adds its name, a full-width colon, its value and a space, so Color/Red and
        // Size/M give "Color：Red Size：M " with a trailing space.
        if (specList != null && specList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (GoodSpecBean bean : specList) {
                // StringBuilder appends a null spec_name or spec_value as the text null.
                builder.append(bean.spec_name).append("：").append(bean.spec_value).append(" ");
            }
            return builder.toString();
        }
        // Returning an empty string rather than null lets callers show the result without a null
        // check.
        return "";
    }

    /**
     * Same loop as getSpecString but with values only: Red and M give "Red M " with a trailing
     * space, or an empty string when there are no specs.
     */
    public String getSimpleSpecString() {
        if (specList != null && specList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (GoodSpecBean bean : specList) {
                builder.append(bean.spec_value).append(" ");
            }
            return builder.toString();
        }
        return "";
    }
}
