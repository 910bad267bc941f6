/*
 * RecyclerView holder that keeps its row's data binding. With a null binding it wraps a blank
 * View, because RecyclerView.ViewHolder rejects a null item view.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ApesViewHolder extends RecyclerView.ViewHolder{
    private ViewDataBinding viewDataBinding;

    ApesViewHolder(Context context, ViewDataBinding dataBinding) {
        super(dataBinding==null? new View(context) : dataBinding.getRoot());
        viewDataBinding = dataBinding;
    }

    ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

}
