/*
 * Defines the MVP contract for the good details screen. It covers the view methods a fragment
 * implements to show a good, its specifications, promotions and gallery, and the model that joins
 * BaseModelCreate with GoodDetailsApi. It also covers the presenter actions for loading details,
 * recording a visit, and adding or removing a favorite. Goods ids are ints for loading and visits
 * but strings for favorites.
 */
package com.normero.wopin.module.good.details;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.bean.GoodPromotionBean;
import com.normero.wopin.module.bean.GoodsGalleryBean;

import java.util.ArrayList;

public interface GoodDetailsContract{

    interface GoodDetailsView extends BaseView {

        void showGood(GoodBean data);

        void showGoodWithSpecification(GoodBean data, GoodDetailsSpecificationBean specificationBean);

        void showPromotion(GoodPromotionBean promotionBean);

        void showGallery(ArrayList<GoodsGalleryBean> bestGalleries);
    }

    interface Model extends BaseModelCreate, GoodDetailsApi {
    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<Model, GoodDetailsContract.GoodDetailsView> {
        public abstract void loadGoodDetail(int goodsID);

        public abstract void addFavorite(String goodsId);

        public abstract void recordVisit(int goodsID);

        public abstract void removeFavorite(String goodsId);
    }

}
