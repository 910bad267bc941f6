/*
 * Request entry for one product's comment, which Gson serializes under the snake_case keys given
 * in @SerializedName.
 */
package com.normero.wopin.module.order.comment.edit;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderCommentEditBean implements Serializable {
    public String content;
    /**
     * Starts at "3", the same value the row holder uses for its first radio button and for any
     * unrecognised choice.
     */
    public String grade = "3";
    @SerializedName("image_list") public ArrayList<ImageURLBean> imageList;
    @SerializedName("order_id") public String orderId;
    @SerializedName("order_sn") public String orderSN;
    @SerializedName("goods_id") public String goodId;
    /**
     * All three store credits start at "5"; the fragment later rewrites only the service and
     * description credits, again to "5".
     */
    @SerializedName("store_deliverycredit") public String storeDeliverycredit = "5";
    @SerializedName("store_desccredit") public String storeDesccredit = "5";
    @SerializedName("store_servicecredit") public String storeServicecredit = "5";

    public static class ImageURLBean implements Serializable {
        public String url;
        public ImageURLBean() {}
        public ImageURLBean(String url){
            this.url = url;
        }
    }
}
