/*
 * Response holder for coupon data: a result code, a message and a data block. The data block holds
 * a list of stores, each with its own coupons, plus a total count. getBounsList flattens those
 * per-store lists into one list and tags each coupon with its store's id and name.
 */
package com.normero.wopin.module.order.confirm;

import com.normero.wopin.module.bean.CouponBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewOrderAPI implements Serializable{

    public int result;
    public DataBean data;
    public String message;



    /**
     * Walks stores in order and their coupons in order. For example, stores A with 2 coupons and B
     * with 1 give 3 entries: A's two, then B's. data, its store list and each bonusList must be
     * non-null. An empty store list gives an empty result.
     */
    public ArrayList<CouponBean> getBounsList() {
        ArrayList<CouponBean> list = new ArrayList<>();
        for (int i = 0; i < data.getTotalStoreBonus().size(); i++){
            for (int j = 0;  j < data.getTotalStoreBonus().get(i).bonusList.size(); j++){
                // The coupon objects are changed in place, so the flat list and data share the
                // same tagged CouponBean instances.
                data.getTotalStoreBonus().get(i).bonusList.get(j).storeId  = data.getTotalStoreBonus().get(i).getStore_id();
                data.getTotalStoreBonus().get(i).bonusList.get(j).store_name = data.getTotalStoreBonus().get(i).getStore_name();
                list.add(data.getTotalStoreBonus().get(i).bonusList.get(j));
            }
        }
        return list;
    }

    /**
     * One store's coupons together with the store id and name that getBounsList copies onto them.
     */
    public static class StoreBonus implements Serializable{
        private List<CouponBean> bonusList;

        public List<CouponBean> getBonusList() {
            return bonusList;
        }

        public void setBonusList(List<CouponBean> bonusList) {
            this.bonusList = bonusList;
        }

        private Integer store_id;
        private String store_name;

        public Integer getStore_id() {
            return store_id;
        }

        public void setStore_id(Integer store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing NewOrderAPI. totalNum is
     * stored here but not used by getBounsList.
     */
    public class DataBean implements Serializable{
        private List<StoreBonus> totalStoreBonus;

        public List<StoreBonus> getTotalStoreBonus() {
            return totalStoreBonus;
        }

        public void setTotalStoreBonus(List<StoreBonus> totalStoreBonus) {
            this.totalStoreBonus = totalStoreBonus;
        }

        private long totalNum;

        public long getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(long totalNum) {
            this.totalNum = totalNum;
        }

    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
