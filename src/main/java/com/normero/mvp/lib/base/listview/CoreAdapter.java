/*
 * Drives a RecyclerView whose rows are an optional head row, the page-loaded item list and an
 * optional footer row, all rendered through data binding. For each row, getItemViewType and
 * onBindViewHolder pick the head, footer or item BaseViewHolder by position. The chosen holder's
 * layout id becomes the view type that onCreateViewHolder inflates. Holders are created by
 * reflection and share this adapter's parameter and presenter. setBeans replaces or appends pages
 * and decides whether more exist, which the footer reflects.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.Interface.IOnItemClickedListener;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoreAdapter<HEAD extends IListBean,ITEM extends IListBean,FOOT extends IListBean> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Backs the item rows only; an adapter position is a list index plus isHasHader.
     */
    private List<ITEM> mItemList = new ArrayList<>();

    private IOnItemClickedListener mHeadClickedListener;
    private IOnItemClickedListener mItemClickedListener;
    private IOnItemClickedListener mFootClickedListener;

    /**
     * One binder per section, shared by every row of that section.
     */
    private BaseViewHolder mHeadViewHolder;
    BaseViewHolder mItemViewHolder;
    private BaseViewHolder mFooterViewHolder;

    private HEAD mHeadData;
    private FOOT mFootData;

    /**
     * Instances created by reflection when the head or footer type is set; resetFootData restores
     * the footer from here after setBeans has cleared it.
     */
    HEAD mLastHeadData;
    FOOT mLastFootData;

    /**
     * Set by setBeans when the last page held at least maxPageCount beans.
     */
    boolean isHasMore = false;

    /**
     * Kept as 0 or 1 so it adds straight into the row count and offsets positions; isHasHader
     * works the same way.
     */
    int isHasFooter = 0;

    int isHasHader = 0;

    /**
     * Page-size threshold: a shorter page means no more pages, and the footer shows its end text
     * once the list holds this many.
     */
    int maxPageCount = 10;

    /**
     * Read by BaseViewHolder.getParam, as mBasePresenter is by getPresenter.
     */
    Serializable mParamObject;

    BasePresenter mBasePresenter;

    CoreAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Installs CommFooterVH so every adapter starts with a footer row; setFooterViewType(null)
        // removes it.
        setFooterViewType(CommFooterVH.class);

    }

    /**
     * Needs a public constructor taking a Context, since getConstructor only finds public ones.
     * Any failure is printed and yields null, which callers treat as the section being absent.
     */
    private BaseViewHolder createBaseViewHolder(Class<? extends BaseViewHolder> clazz) {
        if (clazz == null) return null;
        try {
            BaseViewHolder baseViewHolder =  clazz.getConstructor(Context.class).newInstance(mContext);
            return baseViewHolder.setCoreAdapter(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 goes to the head and the last position to the footer when they exist;
        // everything else is an item. Example: head, 3 items and footer give 5 rows, where row 4
        // is the footer and row 2 is list index 1.
        BaseViewHolder baseViewHolder = position == 0 && mHeadViewHolder != null ? mHeadViewHolder :
                position == getItemCount() - 1 && mFooterViewHolder != null ? mFooterViewHolder : mItemViewHolder;
        // With no holder this returns 0, which makes onCreateViewHolder build a blank placeholder.
        return baseViewHolder == null ? 0 : baseViewHolder.getViewType(
                        (baseViewHolder == mHeadViewHolder ? mHeadData : baseViewHolder == mFooterViewHolder ? mFootData : position < 0 ? null : getBeans().get(position - isHasHader)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderTemp, int positionTemp) {
        if(holderTemp==null) return;

        // Every holder comes from onCreateViewHolder, which only creates ApesViewHolder.
        ViewDataBinding viewDataBinding = ((ApesViewHolder) holderTemp).getViewDataBinding();

        // 占位的空布局没有绑定对象，无需绑定数据
        if(viewDataBinding==null)return;

        // Final copies let the click listener capture the bind-time position and holder.
        final int position = positionTemp;
        final RecyclerView.ViewHolder holder = holderTemp;
        BaseViewHolder baseViewHolder = position == 0 && mHeadViewHolder != null ? mHeadViewHolder :
                position == getItemCount() - 1 && mFooterViewHolder != null ? mFooterViewHolder : mItemViewHolder;

        final IListBean iListBeanTemp =  baseViewHolder == mHeadViewHolder ?   mHeadData :
                        baseViewHolder == mFooterViewHolder ?   mFootData :
                                position < 0 ?   null : getBeans().get(position - isHasHader);

        final IOnItemClickedListener itemClickedListener = baseViewHolder == mHeadViewHolder ?   mHeadClickedListener :
                baseViewHolder == mFooterViewHolder ?   mFootClickedListener : mItemClickedListener;

        if (itemClickedListener != null){
            viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickedListener.OnItemClicked(holder, position, iListBeanTemp);
                }
            });
        }else{
            // Row views are recycled, so a listener set for an earlier row would otherwise stay
            // attached.
            viewDataBinding.getRoot().setOnClickListener(null);
        }

        // The head gets -1 and other rows get their list index, so the footer receives the item
        // count, e.g. 10 with 10 items.
        baseViewHolder.onBindViewHolder(viewDataBinding, baseViewHolder == mHeadViewHolder ? -1 : position - isHasHader, iListBeanTemp);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int viewType) {
        // Non-positive view types get an unbound blank View. Otherwise the layout id is inflated
        // with DataBindingUtil without attaching it to the parent.
        return viewType <= 0 ? new ApesViewHolder(mContext,null) : new ApesViewHolder(mContext, DataBindingUtil.inflate(mLayoutInflater,
                viewType, parent, false));
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size() + isHasFooter + isHasHader;
    }

    void setHeadClickedListener(IOnItemClickedListener headClickedListener) {
        mHeadClickedListener = headClickedListener;
    }

    void setItemClickedListener(IOnItemClickedListener itemClickedListener) {
        mItemClickedListener = itemClickedListener;
    }

    void setFootClickedListener(IOnItemClickedListener footClickedListener) {
        mFootClickedListener = footClickedListener;
    }

    void setHeadViewType(Class<? extends BaseViewHolder> clazz) {
        mHeadViewHolder = createBaseViewHolder(clazz);
        if(clazz!=null && mHeadViewHolder!=null) {
            try {
                // The bean class comes from the holder's generic superclass, so the holder must
                // directly extend BaseViewHolder with a concrete bean type that has a no-argument
                // constructor. On failure the trace is printed, the old head data stays and the
                // head row is still counted.
                mHeadData = mLastHeadData =  ((Class<HEAD>) ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0]).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isHasHader=1;
        }else {
            // A null class or failed construction removes the head row.
            mHeadViewHolder = null;
            isHasHader=0;
            mHeadData = null;
        }

    }
    void setItemViewType(Class<? extends BaseViewHolder> clazz) {
        // Changing the item type discards all current items.
        mItemList = new ArrayList<>();
        mItemViewHolder = createBaseViewHolder(clazz);
    }
    void setFooterViewType(Class<? extends BaseViewHolder> clazz) {
        mFooterViewHolder = createBaseViewHolder(clazz);
        if(clazz!=null && mFooterViewHolder!=null) {
            try {
                // Same reflection rule as the head: the footer holder must directly extend
                // BaseViewHolder with a concrete bean type.
                mFootData = mLastFootData = ((Class<FOOT>) ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0]).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isHasFooter=1;
        }else {
            mFooterViewHolder = null;
            mFootData = null;
            isHasFooter = 0;
        }

    }
    /**
     * Read-only view over the live list, so later changes show through it.
     */
    public List<ITEM> getALLItem(){
        return Collections.unmodifiableList(mItemList);
    }

    /**
     * Returns the live list itself; changes made through it are not notified to the RecyclerView.
     */
    public List<ITEM> getBeans() {
        return mItemList;
    }

    void setParam(Serializable object){
        mParamObject = object;
    }
    void setBeans(List<ITEM> returnList, int pageIndex){
        if(returnList==null)returnList = new ArrayList<>();
        // Example with maxPageCount 10: a page of 10 sets isHasMore. A page of 6 clears it and
        // drops the footer data, so the footer hides its progress and shows its end text or none.
        isHasMore = returnList.size() >= maxPageCount;
        if(isHasMore == false){
            mFootData = null;
        }
        // Page 1 or lower replaces the list; later pages append.
        if(pageIndex <= 1){
            mItemList.clear();
        }

        mItemList.addAll(returnList);

        notifyDataSetChanged();
    }

    void setBasePresenter(BasePresenter basePresenter){
        mBasePresenter = basePresenter;
    }

    /**
     * Position indexes mItemList; the notify offsets it by the head row.
     */
    void removeItem(int position){
        mItemList.remove(position);
        notifyItemRemoved(position + isHasHader);
    }

    void updateFootData(FOOT footData) {
        // Ignored without a footer, since the last row would then be an item.
        if(mFooterViewHolder!=null){
            mFootData = footData;
            notifyItemChanged(getItemCount()-1);
        }
    }
    void resetFootData(){
        // Does not notify; the restored data shows on the footer's next bind.
        mFootData = mLastFootData;
    }

    void updateHeadData(HEAD headData) {
        if(mHeadViewHolder!=null){
            mHeadData = headData;
            notifyItemChanged(0);
        }

    }
    void updateItem(int position,ITEM iListBean) {
        // Position is a list index and the notified row adds the head offset, e.g. index 2 becomes
        // row 3 with a head.
        mItemList.remove(position);
        mItemList.add(position,iListBean);
        notifyItemChanged(position + isHasHader);
    }

    void setMaxPageCount(int keyCount) {
        maxPageCount = keyCount;
    }

}
