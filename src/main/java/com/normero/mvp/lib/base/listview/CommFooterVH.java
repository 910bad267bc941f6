/*
 * Binds the default list footer: a progress bar while more pages are expected, and a state text
 * otherwise.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.mvp.lib.R;
import com.normero.mvp.lib.databinding.ListFooterViewBinding;

public class CommFooterVH extends BaseViewHolder<FooterEntity>  {
    public CommFooterVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(FooterEntity pojo) {
        return R.layout.list_footer_view;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, FooterEntity mFootData) {
        boolean hasData = mFootData != null;
        ListFooterViewBinding vb = (ListFooterViewBinding) viewDataBinding;
        if(vb.progressbar!=null){
            // The footer's position is the item count, so an empty list hides the progress bar.
            vb.progressbar.setVisibility(hasData && position>0 ?  View.VISIBLE : View.GONE);
        }
        if(vb.tvState!=null){
            int maxCount = getCoreAdapter().maxPageCount;
            // Example with maxPageCount 10: while footer data is present the loading text shows.
            // After setBeans clears it, 23 items show the end text and 7 items show none.
            vb.tvState.setText( position == 0 || position == -1 ?
                    "" : hasData ? "正在加载..." : position >= maxCount? "已经到底啦！！！" : "");
        }
    }
}
