/*
 * Gson model for one panel of the floor response, and the loader for the whole panel list.
 * getPageAt calls PannelApi.getPannelList directly and unwraps PannelHttpBean down to
 * data.panelList. Each panel holds a template id and blocks. Each block may carry an image, a text
 * entry or a goods record, keyed by the SerializedName values.
 */
package com.normero.wopin.module.pannel.bean;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.wopin.api.ApiConfig;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.pannel.service.PannelApi;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;

public class PannelDataBean implements IListBean,Serializable {

    @SerializedName("panel_tpl_id")
    public Integer pannelType;
    @SerializedName("blockList")
    public ArrayList<BlockList> blockList;

    /**
     * Gson leaves image, text and goods null when their keys are absent, so readers must check
     * each one before use.
     */
    public static class BlockList implements Serializable {
        @SerializedName("block_id")
        public String blockId;
        @SerializedName("block_type")
        public String blockType;
        @SerializedName("contextPath")
        public String contextPath;
        @SerializedName("favorited")
        public Boolean favorited;
        @SerializedName("goods_id")
        public Long goodsID;
        @SerializedName("image")
        public Image image;
        @SerializedName("text")
        public Text text;
        @SerializedName("goods")
        public Good goods;
    }

    public static class Text implements Serializable{
        @SerializedName("link")
        public String link;
        @SerializedName("text_type")
        public String textType;
        @SerializedName("title_text")
        public String titleText;
        @SerializedName("value")
        public String value;
    }


    public static class Image implements Serializable{
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("link")
        public String link;
        @SerializedName("op_type")
        public String opType;
        @SerializedName("op_value")
        public String opValue;
    }


    /**
     * Empty subclass, so the goods key deserializes with GoodBean's fields while staying a nested
     * type of this model.
     */
    public static class Good extends GoodBean implements Serializable{

    }

    @Override
    public <D extends Serializable> Observable getPageAt(int start, int size, D param, IApiConfig config) {
        // A null param sends the default 3 as the requestCacheType header. Any other param must be
        // an Integer, or the cast throws ClassCastException.
        int type = param == null ? 3 : ((Integer) param).intValue();
        Api<PannelApi> api = new Api<>(PannelApi.class,new ApiConfig());
        return api.getApiService().getPannelList(type)
                .compose(RxSchedulers.io_main())
                .flatMap(new Function<PannelHttpBean, Observable<ArrayList<PannelDataBean>>>() {
                    @Override
                    public Observable<ArrayList<PannelDataBean>> apply(PannelHttpBean bean) throws Exception {
                        // Emits the panel list as one item only when every level is present and
                        // the list is non-empty. Otherwise the stream completes with no items, so
                        // subscribers see completion rather than an empty list.
                        return bean != null && bean.data != null && bean.data.panelList != null && !bean.data.panelList.isEmpty() ?
                                Observable.just(bean.data.panelList) : Observable.empty();
                    }
                });
    }
}
