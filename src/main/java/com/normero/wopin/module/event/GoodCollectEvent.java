/*
 * Broadcasts a change in a good's favorite state and applies it to list items. For each item
 * visited, run finds the GoodBean inside it, either the item itself or a FootprintGoodBean's
 * goodsVo. If that bean equals the event's good, run sets its favorited flag to mIsLove. The two
 * current* callbacks do nothing here.
 */
package com.normero.wopin.module.event;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.listview.event.BaseTraverseItemEvent;
import com.normero.wopin.module.bean.GoodBean;
import com.normero.wopin.module.mine.footprint.FootprintGoodBean;

import java.util.List;

public class GoodCollectEvent extends BaseTraverseItemEvent {
    public GoodBean mGoodBean;
    public boolean mIsLove;

    public GoodCollectEvent(GoodBean mGoodBean, boolean mIsLove) {
        super(0);
        this.mGoodBean = mGoodBean;
        this.mIsLove = mIsLove;
    }

    @Override
    public void currentVH(Class<? extends BaseViewHolder> aClass) {

    }

    @Override
    public void currentList(List list) {
    }

    @Override
    public <T extends IListBean> boolean run(T t) {
        if (mGoodBean == null) {
            return  true;
        }
        GoodBean argObject = null;
        if (t != null) {
            if (t instanceof GoodBean) {
                argObject = (GoodBean) t;
            } else if (t instanceof FootprintGoodBean) {
                argObject = ((FootprintGoodBean)t).goodsVo;
            }
        }
        // Matching relies on GoodBean.equals; the presenter here posts a fresh GoodBean with only
        // goodsId set. Returns true after an update, and also when there is no good to match.
        if (argObject != null && mGoodBean.equals(argObject)) {
            argObject.favorited = mIsLove;
            return true;
        }
        return false;
    }
}
