/*
 * Serializable holder for a refund detail response: a result code and message around a data block
 * that pairs the refund record with the list of refunded goods. The classes are plain getters and
 * setters with no checks, so any object field that was never set stays null.
 */
package com.normero.wopin.module.order.bean;

import com.normero.wopin.module.bean.BackOrderBean;

import java.io.Serializable;
import java.util.List;

/**
 * 退货单详细信息
 */
public class BackOrderDatail implements Serializable{
    /**
     * Payload; stays null until setData is called.
     */
    private DataBean data;
    private String message;
    /**
     * Kept as a primitive int, so an unset code reads as 0.
     */
    private int result;

    /**
     * Returns the stored reference, null when no payload was set.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    /**
     * Stores the given reference as is; no copy is made.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an enclosing BackOrderDatail instance.
     */
    public static class DataBean implements Serializable{
        /**
         * Each element is a RefundGoods, which is an inner class and so needs an enclosing
         * BackOrderDatail to exist.
         */
        private List<RefundGoods> goodsList;
        /**
         * The refund record itself, reusing the shared BackOrderBean type.
         */
        private BackOrderBean refund;

        public List<RefundGoods> getGoodsList() {
            return goodsList;
        }

        public BackOrderBean getRefund() {
            return refund;
        }

        public void setGoodsList(List<RefundGoods> goodsList) {
            this.goodsList = goodsList;
        }

        public void setRefund(BackOrderBean refund) {
            this.refund = refund;
        }
    }

    /**
     * Non-static inner class: every instance holds a reference to its enclosing BackOrderDatail,
     * which is also written out when a RefundGoods is serialized; that works because the outer
     * class implements Serializable.
     */
    public class RefundGoods implements Serializable{
        /**
         * Numeric fields are boxed, so a field that was never set is null rather than 0 and must
         * be checked before unboxing.
         */
        private Integer goods_id;
        private String  goods_image;   // 商品图片地址
        private String  goods_name;    // 商品名
        private String  goods_sn;      // 商品编号
        private Integer id;
        private Double  price;         // 商品单价
        private String  refund_sn;
        private Integer return_num;    // 申请退货总数量
        private Integer ship_num;      // 产品数量
        private Integer sku_id;
        private String  spec_json;     // 规格
        private Integer storage_num;

        public Integer getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public Integer getId() {
            return id;
        }

        public Double getPrice() {
            return price;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public Integer getReturn_num() {
            return return_num;
        }

        public Integer getShip_num() {
            return ship_num;
        }

        public Integer getSku_id() {
            return sku_id;
        }

        public String getSpec_json() {
            return spec_json;
        }

        public Integer getStorage_num() {
            return storage_num;
        }

        public void setGoods_id(Integer goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setRefund_sn(String refund_sn) {
            this.refund_sn = refund_sn;
        }

        public void setReturn_num(Integer return_num) {
            this.return_num = return_num;
        }

        public void setShip_num(Integer ship_num) {
            this.ship_num = ship_num;
        }

        public void setSku_id(Integer sku_id) {
            this.sku_id = sku_id;
        }

        public void setSpec_json(String spec_json) {
            this.spec_json = spec_json;
        }

        public void setStorage_num(Integer storage_num) {
            this.storage_num = storage_num;
        }
    }
}
