/*
 * Gathers the promotion, specification, gallery and full product data for the detail screen into
 * one Serializable holder with package-private fields.
 */
package com.normero.wopin.module.good.details;

import com.normero.wopin.module.bean.GoodPromotionBean;
import com.normero.wopin.module.bean.GoodsGalleryBean;

import java.io.Serializable;
import java.util.ArrayList;

class GoodDetailsInitBean implements Serializable {
    GoodPromotionBean promotionBean;
    GoodDetailsSpecificationBean goodDetailsSpecificationBean;
    ArrayList<GoodsGalleryBean> galleryBeans;
    GoodDetailsAllBean goodBeanAll;
}
