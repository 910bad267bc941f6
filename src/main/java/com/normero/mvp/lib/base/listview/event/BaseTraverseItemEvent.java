/*
 * Event whose command code goes up to BaseEventModel; subclasses implement three callbacks that a
 * receiving list uses to describe itself and hand over its items one by one.
 */
package com.normero.mvp.lib.base.listview.event;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.mvp.lib.base.listview.IListBean;

import java.util.List;

/**
 * Posted on the EventBus to walk the items of every list registered for this event class.
 */
public abstract class BaseTraverseItemEvent extends BaseEventModel {
    /**
     * commond is passed through unchanged to BaseEventModel.
     */
    public BaseTraverseItemEvent(int commond) {
        super(commond);
    }

    /** The item holder class of the list being walked, or null. */
    public abstract void currentVH(Class<? extends BaseViewHolder> vhClass);

    /** The items of the list being walked. */
    public abstract void currentList(List list);

    /** Called per item from last to first; true stops the walk. */
    public abstract <T extends IListBean> boolean run(T item);
}
