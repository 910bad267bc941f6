/*
 * Holds one delivery response: a carrier record, a waybill number and a list of tracking steps.
 * Each step becomes one row of the delivery screen's list.
 */
package com.normero.wopin.module.order.delivery;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDeliveryBean implements Serializable {


    /**
     * Carrier record; the delivery screen shows its name only when it is non-empty.
     */
    public Data delivery;
    public String ship_no;
    public ArrayList<DeliveryExpressBean> express;
    public static class Data implements Serializable {
        public int id;
        public String name;

    }

    /**
     * One tracking step. It implements IListBean so it can feed the list view that renders rows
     * with OrderDeliveryVH.
     */
    public static class DeliveryExpressBean implements IListBean {

        public String context;
        public String time;



        @Override
        public <D extends Serializable> Observable getPageAt(int capacity, int page, D filter, IApiConfig apiConfig) {
            return null;
        }
    }
}
